/*
 * Binds a progress layout that has no variables. The id map places the progress bar in a fixed
 * slot, and the one pass that the constructor requests only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsatec.marketplace.R;

public final class ProgressBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // The static block fills the map when the class loads, before any constructor hands it to
        // mapBindings.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout goes at 0 and the view with the progress_bar id goes at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        RelativeLayout progressBar = (RelativeLayout) bindings[1];
        RelativeLayout progressBinding = (RelativeLayout) bindings[0];
        progressBinding.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object item, int fieldId) {
        return false;
    }
}
