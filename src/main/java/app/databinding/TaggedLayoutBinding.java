/*
 * Concrete binding for the progress row. It maps only the root, registers itself on it and
 * requests one pass, which just clears the flag so hasPendingBindings turns false.
 */
package app.databinding;

import android.view.View;

import com.welsatec.marketplace.R;

/**
 * Static progress row (item_progress) with no variables; binding only clears the dirty flag.
 */
public final class TaggedLayoutBinding extends PlaceholderBinding {

    public long mDirtyFlags = -1L;

    public TaggedLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: the root is the only view found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null));
    }

    private TaggedLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        // Stored under dataBinding so the library can find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero so hasPendingBindings reports true until the first executeBindings pass.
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
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }
}
