package viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.cart.holder.ItemSource;

import com.welsatec.marketplace.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: the rows shown, a loading row while a page is on its way, a retry
 * row after a failed page, and the end once a page comes back empty. BaseViewModel and
 * AffiliateViewModel hold the state; the list behaviour lives here once for both.
 */
public interface PagedList<T extends ItemSource> {

    /** The rows shown, loading and retry rows included. */
    MutableLiveData<List<T>> getItemList();

    PageState getPageState();

    /** The row shown while a page loads (view type 1); null shows none. */
    default ItemSource createLoadingItem() {
        return null;
    }

    /** The row shown after a page failed, with its try_again button (view type 2). */
    default ItemSource createFooterItem() {
        return null;
    }

    /** Loads the page after the rows shown; subclasses send the request. */
    default void loadMore() {
        loadNextPage();
    }

    default void loadNextPage() {
    }

    default void loadFirstPage() {
    }

    default boolean isLoading() {
        return getPageState().loading;
    }

    default void startLoading() {
        getPageState().loading = true;
        getPageState().failed = false;
    }

    default void stopLoading() {
        getPageState().loading = false;
    }

    /** Marks a page as on its way and shows the loading row under the rows. */
    default void showLoading() {
        startLoading();
        removePlaceholders();
        ItemSource row = createLoadingItem();
        if (row != null) {
            getPageState().placeholder = row;
            rows().add((T) row);
        }
        publish();
    }

    /** Takes the loading or retry row away again. */
    default void hideLoading() {
        stopLoading();
        removePlaceholders();
        publish();
    }

    /** A page arrived: its rows go under the others; an empty page ends the list. */
    default void appendItems(List<? extends T> page) {
        stopLoading();
        removePlaceholders();
        if (page.isEmpty()) {
            getPageState().endReached = true;
        }
        rows().addAll(page);
        publish();
    }

    /** The first page arrived: its rows replace all others. */
    default void setItems(List<? extends T> page) {
        stopLoading();
        rows().clear();
        getPageState().placeholder = null;
        getPageState().endReached = page.isEmpty();
        rows().addAll(page);
        publish();
    }

    /** A page failed: the loading row gives way to the retry row. */
    default void onLoadFailed() {
        stopLoading();
        removePlaceholders();
        getPageState().failed = true;
        ItemSource row = createFooterItem();
        if (row != null) {
            getPageState().placeholder = row;
            rows().add((T) row);
        }
        publish();
    }

    default void onLoadStarted() {
        showLoading();
    }

    default void onLoadSucceeded() {
        hideLoading();
    }

    default void onLoadFinished() {
        hideLoading();
    }

    /** Starts over: no rows, no end, and the loading row for the first page. */
    default void resetLoading() {
        rows().clear();
        getPageState().placeholder = null;
        getPageState().endReached = false;
        showLoading();
    }

    default void clearItems() {
        rows().clear();
        getPageState().placeholder = null;
        publish();
    }

    /** try_again on the retry row loads the failed page again. */
    default void onItemClick(int viewId, int position) {
        if (viewId == R.id.try_again) {
            getPageState().failed = false;
            loadMore();
        }
    }

    /**
     * Loads the next page once the last rows come into view, unless a page is on its way, the
     * last one failed or the list has ended.
     */
    default void onScrolled(int visibleCount, int totalCount, int firstVisible) {
        PageState state = getPageState();
        if (!state.loading && !state.failed && !state.endReached && firstVisible + visibleCount >= totalCount) {
            loadMore();
        }
    }

    default void checkLoadMore(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    default void loadMoreIfNeeded(int firstVisible, int visibleCount, int totalCount) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    private List<T> rows() {
        if (getItemList().getValue() == null) {
            getItemList().setValue(new ArrayList<>());
        }
        return getItemList().getValue();
    }

    private void removePlaceholders() {
        PageState state = getPageState();
        if (state.placeholder != null) {
            rows().remove(state.placeholder);
            state.placeholder = null;
        }
    }

    private void publish() {
        getItemList().setValue(rows());
    }

    /** Where the list stands between pages. */
    final class PageState {
        public boolean loading;
        public boolean failed;
        public boolean endReached;
        public ItemSource placeholder;
    }
}
