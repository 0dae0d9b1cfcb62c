/*
 * Shows one clickable image and forwards each click on it to the ClickPresenter that is set at
 * that moment. The image view is the only mapped view. The click listener is attached once, on the
 * first full bind. setItem only marks the binding dirty, because no view depends on the presenter;
 * changing it needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.presenter.ClickPresenter;

public final class ClickableImageBinding extends ImageItemBinding implements ClickHandler.Listener {

    public final ClickHandler clickListener1;

    /**
     * Bit 4 is the initial full bind and bit 2 marks a new item. The constructor replaces the -1
     * initializer with 4 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public ClickableImageBinding(final DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null));
    }

    private ClickableImageBinding(final DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (ImageView) bindings[0]);

        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener1 = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setItem(ClickPresenter Item) {

        this.item = Item;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 2L;

        }
        // notify change
        notifyPropertyChanged(34);
        // rebind
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter on another thread that runs
        // after this point keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 4L) != 0L) {

            this.imageView.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the presenter at click time and passes it the clicked view's id. Nothing happens
        // while the item or the view is null, and the source id is ignored.
        boolean itemNonNull1 = false;
        ClickPresenter item;
        item = ClickableImageBinding.this.item;

        itemNonNull1 = (item == null) ? itemNonNull1 : true;
        if (itemNonNull1) {
            if (view != null) {
                item.onItemClick(view.getId());
            }
        }
    }
}
