/*
 * Binds a loading layout that has no variables. The constructor tags the binding on the root and
 * requests one pass, and that pass only clears the dirty flag, so hasPendingBindings becomes false
 * after it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.welsatec.marketplace.R;

public final class LoadingBinding extends EmptyBinding {

    /**
     * Only bit 0 is used; the constructor replaces the initial -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null));
    }

    private LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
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
        // No observables are held, so this never reports a change.
        return false;
    }
}
