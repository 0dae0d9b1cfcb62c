/*
 * Keeps a message TextView's visibility in step with item.messageInput.get().enabled. Two things
 * trigger an update: setItem, and a change to the observed messageInput field. Each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, re-registers the field on the current item and applies VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.message.MessageInputState;
import app.profile.HomeViewModel;

public final class AffiliateProgramBindingImpl extends AffiliateProgramBinding {

    /**
     * The list is found by its view id rather than by a binding tag, so this entry sends it to
     * slot 2 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.affiliate_program_list, 2);
    }
    public final TextView messageView;

    /**
     * Bit 0x1 marks a messageInput change, 0x2 a new item and 0x4 the first full bind. The field
     * starts at -1 until the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AffiliateProgramBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree into a three-slot array: slot 0 is the root, slot 1 the tagged
        // message view and slot 2 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private AffiliateProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[2]

        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.messageView = (TextView) bindings[1];
        // Clears the layout-time binding tag, leaving the view's plain tag free.
        this.messageView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first executeBindings runs every branch even
            // before any item is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial 0x4.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, item.messageInput. Any other slot reports no
        // change, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMessageInput((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMessageInput(ObservableField messageInput, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports. Other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands during this pass
        // sets fresh bits and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeViewModel item = this.item;
        boolean modelMessageInputEnabled = false;
        ObservableField modelMessageInput = null;
        int modelMessageInputEnabledViewVisibility = 0;




        // 0x7 covers all three triggers, so any pending change re-reads the whole
        // item.messageInput.get().enabled chain.
        if ((dirtyFlags & 0x7L) != 0) {
                MessageInputState modelMessageInputGet = null;



                if (item != null) {
                    // read item.messageInput
                    modelMessageInput = item.messageInput;
                }
                // Registering on every pass moves the listener to the current item's field. With a
                // null item, null is registered and no field is observed.
                updateRegistration(0, modelMessageInput);


                if (modelMessageInput != null) {
                    // read item.messageInput.get()
                    modelMessageInputGet = (MessageInputState) modelMessageInput.get();
                }


                if (modelMessageInputGet != null) {
                    // read item.messageInput.get().enabled
                    modelMessageInputEnabled = modelMessageInputGet.enabled;
                }

            if ((dirtyFlags & 0x7L) != 0) {
                if(modelMessageInputEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.messageInput.get().enabled ? View.VISIBLE : View.GONE
                modelMessageInputEnabledViewVisibility = (modelMessageInputEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a null item, or a messageInput holding null, leaves enabled false and the
            // view gets GONE. An enabled state of true gives VISIBLE.
            this.messageView.setVisibility(modelMessageInputEnabledViewVisibility);
        }
    }

    @Override
    public void setItem(HomeViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // The setter marks 0x2, reports the change under property id 40 and schedules a
            // rebind. The view itself only changes on the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

}
