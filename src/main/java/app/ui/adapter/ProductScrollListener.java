/*
 * Asks the feed view model whether to load more products whenever a section's horizontal carousel
 * changes scroll state. It passes the section's row position and the carousel's visible, total and
 * first-visible counts.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.holder.BindingViewHolder2;
import app.filter.FeedViewModel;

public final class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final ProductsSectionAdapter owner;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final BindingViewHolder2 holder;

    public ProductScrollListener(final ProductsSectionAdapter owner,
                                  final RecyclerView recyclerView,
                                  final LinearLayoutManager layoutManager,
                                  final BindingViewHolder2 holder) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.holder = holder;
    }

    /**
     * Runs on every state change, whether idle, dragging or settling, and reads from the stored
     * recyclerView and layoutManager rather than the callback argument.
     */
    @Override
    public void onScrollStateChanged(final @NonNull RecyclerView unused, int newState) {
        // Counts attached child views, which can include partly visible items.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Is -1 when no item is laid out. The owner's listener must be a FeedViewModel, or the
        // cast below throws.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        ((FeedViewModel) owner.listener).checkLoadMore(holder.getBindingAdapterPosition(),
                visibleItemCount, totalItemCount, firstVisibleItemPosition);
    }
}
