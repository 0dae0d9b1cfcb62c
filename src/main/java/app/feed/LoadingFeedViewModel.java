package app.feed;

import android.app.Application;

import java.util.List;

import androidx.databinding.ObservableBoolean;
import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.imaging.util.ParserHelpers;
import app.listing.ProductLoader;
import app.model.PostModel;
import app.model.bookmark.ResultCallback;
import cache.CacheStore;

public final class LoadingFeedViewModel extends PostFeedViewModel {
    public ObservableBoolean loadingState;
    public ObservableBoolean emptyState;

    public LoadingFeedViewModel(Application root, ProductLoader repo, CacheStore cache,
                                SimpleRequester networker, FeedFetcher src, Long id, String key) {
        super(root, repo, cache, src, id, key);

        loadingState = new ObservableBoolean(false);
        emptyState = new ObservableBoolean(false);
        // Replaces the callback set by the parent constructor. This is done before load(), so the
        // first load already reports here.
        loadCallback = new ResultCallback<List<PostModel>>() {
            @Override
            public void onSuccess(List<PostModel> result) {
                resetLoading();

                // The cursor only moves on a non-empty page.
                if (!result.isEmpty()) {
                    // save last id's
                    LoadingFeedViewModel.this.currentId = ((PostModel) ParserHelpers.getFromEnd(result, 1)).id;
                    LoadingFeedViewModel.this.currentKey = ((PostModel) ParserHelpers.getFromEnd(result, 1)).createdAt;
                }
                LoadingFeedViewModel.this.setItems(result);
                // loadingState records that at least one page arrived. After that, failures no
                // longer show the empty state.
                loadingState.set(true);
            }

            @Override
            public void onItemsLoaded(List items) {
                resetLoading();

                // check and setup empty state
                if (!loadingState.get()) emptyState.set(true);
            }

            @Override
            public void onError(Throwable e) {
                resetLoading();

                // check and setup empty state
                if (!loadingState.get()) emptyState.set(true);
            }
        };

        load();
    }

    /** An answer ends this list's loading: no row stays, and the next scroll asks again. */
    @Override
    public void resetLoading() {
        hideLoading();
    }

    /** A scroll on the list left empty by a failed page (no first visible row, -1) asks again too. */
    @Override
    public void onScrolled(int visibleCount, int totalCount, int firstVisible) {
        super.onScrolled(visibleCount, totalCount, Math.max(firstVisible, 0));
    }
}
