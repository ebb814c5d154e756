// Stand-in for the unserved androidx.databinding runtime: the component interface (no binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
