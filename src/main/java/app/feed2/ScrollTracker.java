/*
 * Scroll listener that reports the grid's position to a FeedData view model after every scroll;
 * ShopPostsFragment uses it to pass scroll progress to its view model.
 */
package app.feed2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedData;

public final class ScrollTracker extends RecyclerView.OnScrollListener {
    public final GridLayoutManager manager;
    public final FeedData viewModel;

    public ScrollTracker(GridLayoutManager manager, FeedData feedData) {
        this.manager = manager;
        viewModel = feedData;
    }

    /**
     * Counts come from the GridLayoutManager, not the RecyclerView argument, so the manager must
     * be the one set on that list.
     */
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = manager.getChildCount();
        int totalItemCount = manager.getItemCount();
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

        viewModel.onScrolled(visibleItemCount, totalItemCount, firstVisibleItemPosition);
    }
}
