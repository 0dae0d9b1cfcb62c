/*
 * Asks the feed to load more posts for one horizontal section whenever its nested list changes
 * scroll state. It passes FeedViewModel.checkLoadMore the section's row position in the outer
 * list, plus the nested list's child count, total item count and first visible position.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

import app.cart.holder.BindingViewHolder;
import app.filter.FeedViewModel;
import listener.RefreshListener;

public final class VideoPostScrollListener2 extends RecyclerView.OnScrollListener {
    public final BindingViewHolder holder;
    public final LinearLayoutManager layoutManager;
    public final HorizontalVideoPostRecyclerView recyclerView;
    public final VideoPostsSectionAdapter parentAdapter;

    public VideoPostScrollListener2(VideoPostsSectionAdapter parentAdapter,
                             HorizontalVideoPostRecyclerView recyclerView,
                             LinearLayoutManager layoutManager,
                             BindingViewHolder holder) {
        super();
        this.parentAdapter = parentAdapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.holder = holder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs on every state change, not only when idle, and reads the stored recyclerView
        // instead of the argument. videoListener must be a FeedViewModel, or the cast below throws
        // ClassCastException.
        int childCount = this.recyclerView.getChildCount();
        int firstVisibleItem = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        RefreshListener scrollListener = parentAdapter.videoListener;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        ((FeedViewModel) scrollListener).checkLoadMore(bindingAdapterPosition, childCount, firstVisibleItem, lastVisibleItemPosition);
    }
}
