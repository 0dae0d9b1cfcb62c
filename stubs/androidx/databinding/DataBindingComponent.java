// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

/** Passed to every binding's constructor; the app declares no binding adapters through it. */
public interface DataBindingComponent {
}
