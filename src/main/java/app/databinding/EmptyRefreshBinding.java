/*
 * Concrete binding for a refreshable post grid with an empty-state text, built on
 * NestedVideoGridBinding. It watches the view model's loadState field and, on each rebind, turns
 * the refresh spinner on or off and shows the empty text only when the state says the list is
 * empty. Changes arrive through onFieldChange or setViewModel, which set dirty bits and request a
 * rebind; executeBindings reads and clears the bits under the lock and updates only the views
 * those bits cover. A pull on the refresh layout reaches onRefresh through a RefreshHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import viewmodel.BaseViewModel;
import callback.RefreshHandler;
import app.feed.PostFeedViewModel;
import app.feed.SimpleFeedViewModel;
import app.model.bookmark.LoadState;

public final class EmptyRefreshBinding extends NestedVideoGridBinding implements RefreshHandler.Listener {
    /**
     * Maps the grid's view id to slot 3 of the bindings array, because mapBindings finds that view
     * by id rather than by a binding tag.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bit 1 means loadState changed, bit 2 a new view model, bit 4 the first full bind; the
     * constructor overwrites the initial -1 with 4.
     */
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final RefreshHandler refreshListener;

    static {
        viewIdIndex.put(R.id.post_list, 3);
    }

    public EmptyRefreshBinding(androidx.databinding.DataBindingComponent fc, View v) {
        this(fc, v, ViewDataBinding.mapBindings(fc, v, 4, viewIdIndex));
    }

    private EmptyRefreshBinding(androidx.databinding.DataBindingComponent fc, View v, Object[] bindings) {
        // Slot 3 is the grid, handed up so the parent stores it as gridList; slots 0 to 2 are the
        // root, the refresh layout and the empty text.
        super(fc, v, (NestedVideoRecyclerView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        // Storing the binding on the root view lets it be looked up again from that view.
        v.setTag(R.id.dataBinding, this);
        this.refreshListener = new RefreshHandler(this);
        synchronized (this) {
            // Only bit 4 is set at first, and 4 lies inside the 0x7 mask, so the first
            // executeBindings both installs the refresh listener and binds the load state.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BaseViewModel viewModel = this.viewModel;
        int refreshing = 0;
        int emptyVisibility;
        // Mask 0x7 covers a loadState change, a new view model and the first bind; any of these
        // forces a fresh read of loadState.
        final long dirtyLoadState = mDirtyFlags & 0x7L;
        if (dirtyLoadState != 0L) {
            LoadState mValue = null;
            ObservableField loadStateField;
            if (viewModel != null) {
                loadStateField = viewModel.loadState;
            } else {
                loadStateField = null;
            }
            // Registering slot 0 with the current field, or with null when there is no view model,
            // moves the observer off any earlier field so later changes reach onFieldChange.
            this.updateRegistration(0, loadStateField);
            if (loadStateField != null) {
                mValue = (LoadState) loadStateField.get();
            }
            boolean empty;
            if (mValue != null) {
                // For example refresh true and empty false give refreshing 1 and emptyVisibility 8
                // (GONE), so the spinner shows and the empty text is hidden; a null LoadState
                // gives no spinner and a hidden text.
                refreshing = mValue.refresh ? 1 : 0;
                empty = mValue.empty;
            } else {
                refreshing = 0;
                empty = false;
            }
            if (dirtyLoadState != 0L) {
                if (empty) {
                    mDirtyFlags |= 16L;
                } else {
                    mDirtyFlags |= 8L;
                }
            }
            if (!empty) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        // The listener is set only on the first bind, bit 4, because the same RefreshHandler
        // instance serves for the binding's whole life.
        if ((mDirtyFlags & 0x4L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((mDirtyFlags & 0x7L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing != 0);
            this.emptyText.setVisibility(emptyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the only slot this binding registers; field id 0 stands for a change of the
        // whole observable and marks bit 1, so only the load-state views rebind.
        if (n != 0) {
            return false;
        }
        final ObservableField field = (ObservableField) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final SimpleFeedViewModel viewModel) {
        // Bit 2 falls inside the 0x7 mask, so swapping the view model rereads loadState and moves
        // the registration to the new model's field.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told of the change under the property id passed here.
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    public final void onRefresh() {
        final PostFeedViewModel viewModel = this.viewModel;
        boolean b = false;
        if (viewModel != null) {
            b = true;
        }
        // With no view model bound the pull is ignored.
        if (b) {
            viewModel.refresh();
        }
    }
}
