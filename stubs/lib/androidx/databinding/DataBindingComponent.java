// Stand-in for AndroidX data binding (androidx.databinding, databinding-runtime; not on Maven
// Central): the component handed to binders.
package androidx.databinding;

public interface DataBindingComponent {
}
