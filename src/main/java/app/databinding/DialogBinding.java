/*
 * Concrete binding for a chat list layout that shows a title view only when the
 * ChatListViewModel's load state reports notFound. setItems stores the model. executeBindings
 * reads items.state and registers it as observed local field 0. onFieldChange marks the binding
 * dirty when that ObservableField changes, so the title's visibility follows later state updates
 * without another setItems call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatListViewModel;
import app.model.bookmark.LoadState;
import viewmodel.BaseViewModel;

import com.welsatec.marketplace.R;

/**
 * Binding class for the dialog list layout.
 */
public final class DialogBinding extends BaseRefreshBinding {

    /**
     * Maps the dialog_list view id to slot 2, so mapBindings finds the RecyclerView by id rather
     * than by tag.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public final TextView title;
    /**
     * Bits: 0x1 means the state field changed, 0x2 means items was replaced and 0x4 means the
     * initial bind. 0x8 and 0x10 are only set on the local copy in executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        sViewIdMap.put(R.id.dialog_list, 2);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewIdMap));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CoordinatorLayout root, slot 1 is the title and slot 2 is the RecyclerView
        // passed to the parent.
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.title = (TextView) bindings[1];
        this.title.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemsState((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemsState(androidx.databinding.ObservableField itemsState, int fieldId) {
        // Field id 0 is the catch-all change id that the ObservableField raises when its value is
        // set; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public final void setItems(ChatListViewModel items) {
        this.items = items;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Property id 23 is announced to observers before the rebind is scheduled.
        this.notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int itemsAlertVisibility = 0;
        ChatListViewModel items = this.items;
        boolean itemsAlert = false;
        androidx.databinding.ObservableField itemsState = null;
        LoadState itemsStateValue = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (items != null) {
                // read items.state
                itemsState = items.state;
            }

            // updateRegistration puts the current state field into observed slot 0 and drops any
            // earlier one. A null model passes null, which only unregisters.
            this.updateRegistration(0, itemsState);
            if (itemsState != null) {
                // read the value held by items.state
                itemsStateValue = (LoadState) itemsState.get();
            }

            // read the value's notFound flag
            itemsAlert = itemsStateValue != null ? itemsStateValue.notFound : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemsAlert) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: a state holding a LoadState with notFound true gives 0 (VISIBLE). A null
            // model, a null field, a null value or notFound false all give 8 (GONE).
            itemsAlertVisibility = itemsAlert ? 0 : 8;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.title.setVisibility(itemsAlertVisibility);
        }
    }
}
