/*
 * Shows a shop list with an empty-state text. setListData stores the list data and marks bit 0x2,
 * the loadState observable on it is registered under local id 0 with bit 0x1, and the constructor
 * marks 0x4 for the first pass. executeBindings follows listData.loadState.get().notFound and
 * shows mEmptyText only when it is true. The RecyclerView is handed to the parent binding and is
 * not updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import viewmodel.AffiliateViewModel;
import app.model.bookmark.LoadState;
import app.ui.viewmodel.SearchViewModel;

public final class ShopListBinding extends RecyclerBinding2 {

    /**
     * shop_list carries no binding tag, so it is found by id and placed in slot 2; slot 0 is the
     * root LinearLayout and slot 1 holds mEmptyText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView mEmptyText;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.shop_list, 2);
    }
    
    public ShopListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private ShopListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mEmptyText = (TextView) bindings[1];
        this.mEmptyText.setTag(null);
        // Lets the binding be looked up later from the root view under R.id.dataBinding.
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        synchronized(this) {
                // 0x4 alone matches the 0x7 mask, so the first pass evaluates visibility even
                // before any list data is set; with none, the text is hidden.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change arriving during the pass sets
            // new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AffiliateViewModel listData = this.listData;
        int listDataLoadStateGetNotFoundViewVISIBLEViewGONE = 0;

        // 0x7 covers loadState 0x1, listData 0x2 and initial 0x4, so any of them makes the pass
        // walk the whole chain again.
        if ((dirtyFlags & 0x7L) != 0) {
                LoadState listDataLoadStateGet = null;
                ObservableField listDataLoadState = null;

                if (listData != null) {
                    // read listData.loadState
                    listDataLoadState = listData.loadState;
                }
                // Registration happens even for null, so a replaced listData stops delivering
                // loadState changes from the old object.
                updateRegistration(0, listDataLoadState);


                if (listDataLoadState != null) {
                    // read listData.loadState.get()
                    listDataLoadStateGet = (LoadState) listDataLoadState.get();
                }
                // Each missing link (no listData, no loadState, no value) leaves notFound false,
                // which hides the text.
                boolean listDataLoadStateGetNotFound = false;
                if (listDataLoadStateGet != null) {
                    // read listData.loadState.get().notFound
                    listDataLoadStateGetNotFound = listDataLoadStateGet.notFound;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (listDataLoadStateGetNotFound) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read listData.loadState.get().notFound ? View.VISIBLE : View.GONE
                listDataLoadStateGetNotFoundViewVISIBLEViewGONE = ((listDataLoadStateGetNotFound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mEmptyText.setVisibility(listDataLoadStateGetNotFoundViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the loadState field, is registered; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeListDataLoadState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListDataLoadState(ObservableField ListDataLoadState, int fieldId) {
        // Raise bit 0x1 only for fieldId 0, the whole-value change an ObservableField sends on
        // set; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial 0x4 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x2 so the next pass reads loadState from the new object and moves the registration to
     * it.
     */
    @Override
    public final void setListData(SearchViewModel ListData) {
        this.listData = ListData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

}
