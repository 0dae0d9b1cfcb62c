/*
 * Passes the user list's layout state to OpenNoticeViewModel.letLoadItems each time RecyclerView
 * reports a scroll, whichever way it went.
 */
package search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.OpenNoticeViewModel;

public final class UserScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager manager;
    private final OpenNoticeViewModel viewModel;

    public UserScrollListener(LinearLayoutManager manager, OpenNoticeViewModel viewModel) {
        this.manager = manager;
        this.viewModel = viewModel;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Order of arguments: attached child count, adapter item count, first visible position; 10
        // rows attached from position 0 of 10 gives (10, 10, 0).
        int firstVisible = manager.getChildCount();
        int lastVisible = manager.getItemCount();
        int count = manager.findFirstVisibleItemPosition();
        viewModel.letLoadItems(firstVisible, lastVisible, count);
    }
}
