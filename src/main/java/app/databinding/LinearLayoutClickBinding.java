/*
 * Binds a clickable LinearLayout row to a ClickPresenter. The first bind installs a ClickHandler
 * with id 1 as the row's click listener, and each click then reaches onClick, which passes the
 * clicked view's id to the current item. The item is read at click time, so setItem only has to
 * mark its bit and notify listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.presenter.ClickPresenter;
import com.welsatec.marketplace.R;

public final class LinearLayoutClickBinding extends ClickLinearBindingBase implements ClickHandler.Listener {
    public final ClickHandler clickListener;

    public long dirtyFlags;

    public LinearLayoutClickBinding(DataBindingComponent fVar, View view) {
        // One slot and no id map, so slot 0 is the root LinearLayout itself.
        super(fVar, view, (LinearLayout)ViewDataBinding.mapBindings(fVar, view, 1, null)[0]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 0x2 marks the first bind and is the only bit executeBindings tests; bit 0x1 from
            // setItem does not reinstall the listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((l & 2L) != 0L)
            this.root.setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int j) {
        return false;
    }

    @Override
    public final void setItem(ClickPresenter item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The handler id i is ignored because this binding has only one handler; nothing happens
        // when item or view is null.
        ClickPresenter clickPresenter = this.item;
        if (clickPresenter != null) {
            boolean bool = false;
            if (view != null)
                bool = true;
            if (bool) {
                view.getId();
                clickPresenter.onItemClick(view.getId());
            }
        }
    }
}
