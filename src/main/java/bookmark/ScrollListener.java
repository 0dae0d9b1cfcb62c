/*
 * Asks the PostViewModel to load more on every scroll event, passing the grid's child count, first
 * visible position and total item count. The scroll deltas are ignored, and loadMoreIfNeeded makes
 * the decision.
 */
package bookmark;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.post.PostViewModel;

public final class ScrollListener
extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;
    public final PostViewModel viewModel;

    public ScrollListener(PostViewModel postViewModel, GridLayoutManager gridLayoutManager) {
        super();
        this.viewModel = postViewModel;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int n, int n2) {
        this.viewModel.loadMoreIfNeeded(this.layoutManager.getChildCount(), this.layoutManager.findFirstVisibleItemPosition(), this.layoutManager.getItemCount());
    }
}
