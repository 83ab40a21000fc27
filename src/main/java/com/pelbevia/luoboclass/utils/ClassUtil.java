/*
 * Finds the AndroidViewModel subclass named as a type argument of an object's direct generic
 * superclass; getViewModel filters the raw match that getGenericClass returns.
 */
package com.pelbevia.luoboclass.utils;

import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {
    public static <T> Class<T> getViewModel(Object object) {
        Class<T> cls = getGenericClass(object.getClass(), AndroidViewModel.class);
        // A type argument that is exactly AndroidViewModel counts as no match, so only a concrete
        // subclass is returned.
        return cls != null && cls != AndroidViewModel.class ? cls : null;
    }

    /**
     * 获取clazz 继承接口的类的泛型
     */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> getGenericClass(Class<?> clazz, Class<?> clazzInterface) {
        Class<T> entityClass = null;
        // Only the immediate superclass is examined: for a class extending Base<SomeBinding,
        // SomeViewModel>, the binding fails the assignability check and the second argument is
        // returned.
        Type type = clazz.getGenericSuperclass();
        if (type != null) {
            if (type instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                for (Type actualTypeArgument : actualTypeArguments) {
                    Class<T> entity = ((Class<T>) actualTypeArgument);
                    if (clazzInterface.isAssignableFrom(entity)) {
                        entityClass = entity;
                        break;
                    }
                }
            }
        }
        return entityClass;
    }
}
