/*
 * Binding for a layout whose root LinearLayout holds a fragment container. It declares no
 * variables, so each pass of executeBindings only clears the pending flag. The static viewIndexes
 * map lets mapBindings locate the fragment container by its id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welsatec.marketplace.R;

public final class ForbiddenBinding extends EmptyBinding2 {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        viewIndexes = sparseIntArray2;
        // The fragment container goes in slot 1 of the two-slot array, and the root LinearLayout
        // fills slot 0.
        sparseIntArray2.put(R.id.forbidden_fragment, 1);
    }

    public ForbiddenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIndexes));
    }

    private ForbiddenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objArr[1];
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 1 only marks the initial pass as pending. executeBindings resets it to 0 with
            // no view work, and with no setters nothing sets it again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }
}
