// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

/** Called by a two-way adapter when the view's value changed, so the binding copies it back. */
public interface InverseBindingListener {
    void onChange();
}
