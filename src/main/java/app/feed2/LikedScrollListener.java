/*
 * Asks the HistoryViewModel whether to load more each time the liked grid scrolls. It passes the
 * manager's child count, its total item count and its first visible position to checkLoadMore, in
 * that order. onScrolled also fires after layout with zero deltas, so the same numbers can be
 * passed repeatedly.
 */
package app.feed2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.HistoryViewModel;

public final class LikedScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager manager;
    public final HistoryViewModel viewModel;

    public LikedScrollListener(GridLayoutManager gridLayoutManager, HistoryViewModel historyViewModel) {
        this.manager = gridLayoutManager;
        this.viewModel = historyViewModel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int childCount = this.manager.getChildCount();
        int firstVisibleItem = this.manager.getItemCount();
        int lastVisibleItem = this.manager.findFirstVisibleItemPosition();
        this.viewModel.checkLoadMore(childCount, firstVisibleItem, lastVisibleItem);
    }
}
