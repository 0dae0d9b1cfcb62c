/*
 * Toggles the progress bar and the empty text of the media posts screen from two ObservableBoolean
 * fields of the view model. setViewModel and onFieldChange set dirty bits and request a rebind;
 * executeBindings snapshots and clears them under the lock, re-registers both slots and recomputes
 * both visibilities together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.MediaPostRecyclerView;

import app.feed.LoadingFeedViewModel;

/**
 * The media posts screen (fragment_media_posts). viewModel.loadingState is true once a page arrived,
 * emptyState once a first page failed: the progress bar shows until either, the empty text only
 * while no page arrived. Slots: 0 loadingState, 1 emptyState. Bits: 0x1 loadingState, 0x2
 * emptyState, 0x4 viewModel, 0x8 first bind.
 */
public final class FragmentMediaPostsBinding extends MediaPostListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public long mDirtyFlags = -1L;

    static {
        // The post list has an id but no binding tag; this maps it to index 4 so the base class
        // receives it.
        sViewsWithIds.put(R.id.post_list, 4);
    }

    public FragmentMediaPostsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private FragmentMediaPostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the list and index 3 the container; indexes 0 to 2 are the root, the progress
        // bar and the empty text.
        super(bindingComponent, root, (MediaPostRecyclerView) bindings[4], (LinearLayout) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoadingFeedViewModel viewModel = this.viewModel;
        // Mask 0xf covers every bit, so any change re-reads both flags; each visibility depends on
        // both of them.
        if ((flags & 0xfL) != 0L) {
            ObservableBoolean loadingState = viewModel != null ? viewModel.loadingState : null;
            updateRegistration(0, loadingState);
            boolean loading = loadingState != null && loadingState.get();
            ObservableBoolean emptyState = viewModel != null ? viewModel.emptyState : null;
            updateRegistration(1, emptyState);
            boolean empty = emptyState != null && emptyState.get();
            // Worked cases: loading false and empty false shows only the progress bar; empty true
            // and loading false shows only the empty text; loading true hides both whatever empty
            // is.
            this.progressBar.setVisibility(!loading && !empty ? View.VISIBLE : View.GONE);
            this.emptyText.setVisibility(empty && !loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of slot 0 or 1 count; anything else returns false
        // and flags nothing.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void setViewModel(LoadingFeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The viewModel bit alone is enough, since mask 0xf re-registers both slots on the new
            // model, or unregisters them when it is null.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }
}
