/*
 * Binds one OptionModel to a single clickable TextView. setItem stores the item and marks bit 0x1,
 * setListener stores a ClickPresenter and marks 0x2, and the constructor marks 0x4 for the first
 * full pass. executeBindings copies item.value into the text and installs mCallback7 once. A click
 * comes back through onClick, which forwards the clicked view's id to whichever listener is set at
 * that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.model.OptionModel;
import app.presenter.ClickPresenter;

public final class ClickableTextBinding extends TextSelectBinding implements ClickHandler.Listener {

    /**
     * Routes clicks on the TextView back into onClick with source id 1; it is created once and
     * reused on every pass.
     */
    public final ClickHandler mCallback7;
    /**
     * Dirty bits: 0x1 item changed, 0x2 listener changed, 0x4 initial bind; read and written only
     * under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        
        super(bindingComponent, root,
            (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null)[0]);
        // Clears the marker mapBindings matched on to find the view.
        textView.setTag(null);
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        mCallback7 = new ClickHandler(this, 1);
        synchronized(this) {
                // Only 0x4 is set, yet the 0x5 mask used for the text also matches it, so the
                // first pass both sets the click listener and writes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        OptionModel item = mItem;

        // 0x5 is item bit 0x1 plus initial bit 0x4; the listener bit 0x2 is not included because
        // the listener is never copied into a view.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
                // read item.value
                itemValue = item.value;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no item, itemValue stays null and the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        ClickPresenter listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
        // The listener is read at click time rather than bound, which is why the 0x2 bit drives no
        // view update; a click with no listener set does nothing.
        if ((listenerJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



            callbackArg_0.getId();
            listener.onClick(callbackArg_0.getId());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(OptionModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setListener(ClickPresenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

}
