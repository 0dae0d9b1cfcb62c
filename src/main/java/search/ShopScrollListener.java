/*
 * Relays each scroll event of the shop results to OpenListViewModel.letLoadListData, ignoring the
 * scroll offsets dx and dy.
 */
package search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.OpenListViewModel;

public final class ShopScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager manager;
    private final OpenListViewModel viewModel;

    public ShopScrollListener(LinearLayoutManager manager, OpenListViewModel viewModel) {
        this.manager = manager;
        this.viewModel = viewModel;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Values sent: attached children, total items, first visible position; with 6 of 30 shops
        // attached starting at position 24, the call is letLoadListData(6, 30, 24).
        int firstVisible = manager.getChildCount();
        int lastVisible = manager.getItemCount();
        int count = manager.findFirstVisibleItemPosition();
        viewModel.letLoadListData(firstVisible, lastVisible, count);
    }
}
