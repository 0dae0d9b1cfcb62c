/*
 * Binds a two-button dialog layout to a WelcomeViewModel. The constructor creates two ClickHandler
 * instances with ids 1 and 2, marks the binding dirty and requests a rebind. executeBindings then
 * attaches the send handler to firstButton and the back handler to secondButton. A click comes
 * back through onClick, which reads the state current at that moment and passes the clicked view's
 * id to its onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.auth.WelcomeViewModel;
import callback.ClickHandler;

public final class DialogButtonsBinding extends ActionButtonsBinding implements ClickHandler.Listener {
    public long mDirtyFlags;
    public final ClickHandler mOnBackClick;
    public final ClickHandler mOnSendClick;
    public WelcomeViewModel state;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (Button) bindings[1]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mOnBackClick = new ClickHandler(this, 1);
        this.mOnSendClick = new ClickHandler(this, 2);
        // Bit 2 is the first-bind bit and the only one executeBindings tests, so the two listeners
        // are attached once and never reattached.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Dirty bits are copied and cleared under the lock, so a setState that runs during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.firstButton.setOnClickListener(this.mOnSendClick);
            this.secondButton.setOnClickListener(this.mOnBackClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

    @Override
    public final void setState(WelcomeViewModel state) {
        this.state = state;
        synchronized (this) {
            // Bit 1 only makes the binding pending: onClick reads state on every click, so no view
            // needs redrawing when the state changes.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        WelcomeViewModel state;
        switch (id) {
            case 1:
                state = this.state;
                // With no state set, or a null view, the click is dropped without any effect.
                if ((state != null) && view != null) {
                    view.getId();
                    state.onClick(view.getId());
                }
                break;
            case 2:
                state = this.state;
                if ((state != null) && view != null) {
                    view.getId();
                    state.onClick(view.getId());
                }
                break;
        }
    }
}
