/*
 * Binds one CategoryModel to a clickable row: the row LinearLayout receives the click handler and
 * a TextView inside it shows item.name. setItem marks bit 0x1, setListener marks 0x2, and the
 * constructor marks 0x4 so the first pass wires the click and writes the title. Clicks return
 * through onClick, which passes the clicked view's id to the ClickPresenter held at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.model.CategoryModel;
import app.presenter.ClickPresenter;

public final class ItemRowBinding extends ItemBinding implements ClickHandler.Listener {

    /**
     * Click handler for the whole row, source id 1; built once in the constructor.
     */
    public final ClickHandler mCallback3;
    public final LinearLayout mRowLayout;
    public final TextView mTitleText;
    public long mDirtyFlags = -1L;

    public ItemRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 holds the row layout and index 1 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private ItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mRowLayout = (LinearLayout) bindings[0];
        // Clear the markers mapBindings used to find each view.
        this.mRowLayout.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        // Lets the binding be looked up later from the root view under R.id.dataBinding.
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        mCallback3 = new ClickHandler(this, 1);
        synchronized(this) {
                // Replaces the field's initial -1 with the initial-bind bit alone; both masks in
                // executeBindings include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so a change that arrives while views update
        // sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryModel item = mItem;
        java.lang.String itemName = null;

        // 0x5 is item bit 0x1 plus initial bit 0x4; a missing item leaves itemName null, so the
        // title is set to null.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
                // read item.name
                itemName = item.name;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the initial pass; the handler reads mListener when fired, so a
            // later setListener needs no re-wiring.
            this.mRowLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, itemName);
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
        // Nothing happens when no listener is set or the view is missing; otherwise the row's own
        // view id is passed on.
        if ((listenerJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



            callbackArg_0.getId();
            listener.onClick(callbackArg_0.getId());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind.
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
    public final void setItem(CategoryModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
