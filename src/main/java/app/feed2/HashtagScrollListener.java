/*
 * Asks the SearchViewModel whether to load more each time the grid scrolls. It passes the
 * manager's child count, its total item count and its first visible position to checkLoadMore, in
 * that order. onScrolled also fires after a layout pass with zero deltas, so checkLoadMore can see
 * repeated calls with the same numbers.
 */
package app.feed2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.SearchViewModel;

public final class HashtagScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager manager;
    public final SearchViewModel viewModel;

    public HashtagScrollListener(GridLayoutManager gridLayoutManager, SearchViewModel searchViewModel) {
        this.manager = gridLayoutManager;
        this.viewModel = searchViewModel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int childCount = this.manager.getChildCount();
        int firstVisibleItem = this.manager.getItemCount();
        int lastVisibleItem = this.manager.findFirstVisibleItemPosition();
        this.viewModel.checkLoadMore(childCount, firstVisibleItem, lastVisibleItem);
    }
}
