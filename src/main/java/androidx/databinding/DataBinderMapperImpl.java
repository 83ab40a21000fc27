package androidx.databinding;

/**
 * Generated glue of the app: the mapper that DataBindingUtil asks, made of this module's mapper and
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelbevia.luoboclass.DataBinderMapperImpl());
  }
}
