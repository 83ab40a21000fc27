// Stand-in for AndroidX data binding (databinding-runtime), which no registry serves: the
// per-app component handed to bindings. The app's bindings use no custom adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
