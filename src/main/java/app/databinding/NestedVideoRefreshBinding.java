/*
 * Concrete binding for a swipe-to-refresh list that keeps the refresh spinner in step with the
 * view model's loadState. Field changes and new view models set dirty bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, rereads loadState when any of them is
 * set and passes its refresh flag to the layout. Pulling the layout calls onRefresh through a
 * RefreshHandler, which asks the view model to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import viewmodel.BaseViewModel;
import callback.RefreshHandler;
import app.feed.BaseFeedViewModel;
import app.feed.PostFeedViewModel;
import app.model.bookmark.LoadState;

public final class NestedVideoRefreshBinding extends NestedVideoListBinding implements RefreshHandler.Listener {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits: 1 loadState changed, 2 new view model, 4 first bind; the constructor replaces -1 with
     * 4.
     */
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout refreshLayout;
    public final RefreshHandler refreshListener;

    static {
        // The list is found by its id and placed in slot 2; slot 0 is the root and slot 1 the
        // refresh layout.
        viewIdIndex.put(R.id.post_list, 2);
    }

    public NestedVideoRefreshBinding(androidx.databinding.DataBindingComponent fc, View v) {
        this(fc, v, ViewDataBinding.mapBindings(fc, v, 3, viewIdIndex));
    }

    private NestedVideoRefreshBinding(androidx.databinding.DataBindingComponent fc, View v, Object[] bindings) {
        super(fc, v, (NestedVideoRecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.refreshListener = new RefreshHandler(this);
        synchronized (this) {
            // Starting with bit 4 alone makes the first pass attach the refresh listener and read
            // loadState.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BaseViewModel viewModel = this.viewModel;
        boolean booleanValue = false;
        final long dirtyLoadState = mDirtyFlags & 0x7L;
        if (dirtyLoadState != 0L) {
            LoadState loadState = null;
            // The field object itself is registered, so later changes to it reach onFieldChange;
            // with no view model, slot 0 is registered with null.
            final ObservableField i = (viewModel != null) ? viewModel.loadState : null;
            this.updateRegistration(0, i);
            if (i != null) {
                loadState = (LoadState) i.get();
            }
            if (loadState != null) {
                // Only the refresh flag is used here; a null state leaves booleanValue false, so
                // the spinner is turned off.
                booleanValue = loadState.refresh;
            }
        }
        // The listener is attached once, on the first bind.
        if ((mDirtyFlags & 0x4L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if (dirtyLoadState != 0L) {
            this.refreshLayout.setRefreshing(booleanValue);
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
        // Only slot 0, the loadState field, is tracked; field id 0 means the whole field changed
        // and sets bit 1.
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
    public final void setViewModel(final BaseFeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told of the change under the property id given.
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    public final void onRefresh() {
        final PostFeedViewModel viewModel = this.viewModel;
        boolean b = false;
        if (viewModel != null) {
            b = true;
        }
        // The pull is dropped when no view model is bound.
        if (b) {
            viewModel.refresh();
        }
    }
}
