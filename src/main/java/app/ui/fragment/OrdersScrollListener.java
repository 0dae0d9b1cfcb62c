/*
 * Forwards every scroll of the orders list to ShopViewModel.loadMoreIfNeeded, reading three counts
 * from the layout manager at that moment.
 */
package app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.ShopViewModel;

public final class OrdersScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager manager;
    private final ShopViewModel viewModel;

    public OrdersScrollListener(LinearLayoutManager manager, ShopViewModel viewModel) {
        this.manager = manager;
        this.viewModel = viewModel;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The values are passed in this order: attached child views, total items in the adapter,
        // then the first visible adapter position (-1 if none). A list of 30 items showing 6 rows
        // from index 24 sends 6, 30, 24.
        int firstVisibleItem = manager.getChildCount();

        int visibleItemCount = manager.getItemCount();

        int totalItemCount = manager.findFirstVisibleItemPosition();

        viewModel.loadMoreIfNeeded(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
