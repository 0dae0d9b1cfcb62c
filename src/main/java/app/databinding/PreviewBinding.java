/*
 * Concrete binding for a clickable image frame. It attaches one ClickHandler to the frame during
 * the initial bind and forwards each click to the current ClickPresenter with the clicked view's
 * id. setPresenter only stores the presenter and requests a rebind, because onClick reads the
 * field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import app.presenter.ClickPresenter;

import com.welsatec.marketplace.R;

/**
 * Binding class for PreviewBinding view.
 */
public final class PreviewBinding extends ItemFrameBinding implements ClickHandler.Listener {

    /**
     * Maps the preview view id to slot 1, the ImageView passed to the parent; slot 0 is the
     * FrameLayout.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public final ClickHandler clickHandler;
    public long dirtyFlags = -1;

    static {
        sViewIdMap.put(R.id.preview, 1);
    }

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewIdMap));
    }

    private PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[0]);
        this.frame.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);

        this.clickHandler = new ClickHandler(this, 1);

        synchronized (this) {
            // Only the initial bit 0x2 is set here; 0x1 marks a presenter change.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPresenter(ClickPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is attached only on the initial bind. A later setPresenter sets 0x1 alone,
        // which leaves the existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frame.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        final ClickPresenter presenter = this.presenter;
        // A click that arrives before any presenter is set, or with a null view, is ignored.
        if (presenter != null && callbackArg != null) {
            presenter.onItemClick(callbackArg.getId());
        }
    }
}
