/*
 * Reports the hashtag list's layout counts to SearchViewModel.letLoadListData on each scroll,
 * whatever the direction, since dx and dy go unused.
 */
package search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.SearchViewModel;

public final class HashtagScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager manager;
    private final SearchViewModel viewModel;

    public HashtagScrollListener(LinearLayoutManager manager, SearchViewModel viewModel) {
        this.manager = manager;
        this.viewModel = viewModel;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Passed in order: attached child count, total item count, first visible position; e.g. 8
        // rows on screen from position 12 of 20 gives (8, 20, 12).
        int firstVisible = manager.getChildCount();
        int lastVisible = manager.getItemCount();
        int count = manager.findFirstVisibleItemPosition();
        viewModel.letLoadListData(firstVisible, lastVisible, count);
    }
}
