package viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.cart.holder.ItemSource;
import app.listener.ItemClickListener;
import app.model.bookmark.LoadState;

import com.welsatec.marketplace.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: the rows shown, a loading row while a page is on its way, a retry
 * row after a failed page, and the end once a page comes back empty. BaseViewModel and
 * AffiliateViewModel hold the state; the list behaviour lives here once for both.
 */
public interface PagedList<T extends ItemSource> extends ItemClickListener {

    /** The rows shown, loading and retry rows included. */
    MutableLiveData<List<T>> getItemList();

    PageState getPageState();

    /*
     * The screens name the same hooks differently. Each row hook returns null unless overridden,
     * and the list takes the first one a subclass gives.
     */

    /** The row shown while a page loads (view type 1); null shows none. */
    default ItemSource createLoadingItem() {
        return null;
    }

    default ItemSource createDefaultParams() {
        return null;
    }

    default ItemSource loadingPlaceholder() {
        return null;
    }

    /** The row shown after a page failed, with its try_again button (view type 2). */
    default ItemSource createFooterItem() {
        return null;
    }

    default ItemSource createEmptyItem() {
        return null;
    }

    default ItemSource createEmptyParams() {
        return null;
    }

    default ItemSource emptyPlaceholder() {
        return null;
    }

    default ItemSource createRetryItem() {
        return null;
    }

    default ItemSource createErrorItem() {
        return null;
    }

    default ItemSource createHeaderItem() {
        return null;
    }

    /**
     * Whether this list's createLoadingItem makes the try-again row (view type 2) and its
     * createEmptyItem or createFooterItem the progress row (view type 1), the other way round from
     * their names.
     */
    default boolean rowHooksSwapped() {
        return false;
    }

    /** The row shown while a page loads, drawn by ProgressDelegate (view type 1). */
    default ItemSource progressRow() {
        return rowHooksSwapped() ? firstRow(createEmptyItem(), createFooterItem()) : firstRow(createLoadingItem(), createDefaultParams(), loadingPlaceholder());
    }

    /** The row shown after a page failed, drawn by ErrorAdapter with try_again (view type 2). */
    default ItemSource retryRow() {
        return rowHooksSwapped() ? createLoadingItem() : firstRow(createFooterItem(), createEmptyItem(), createEmptyParams(),
                emptyPlaceholder(), createRetryItem(), createErrorItem());
    }

    /*
     * Loading the next page: each name hands on to the next one until a subclass overrides it.
     */

    default void loadMore() {
        loadNextPage();
    }

    default void loadNextPage() {
        loadItems();
    }

    default void loadItems() {
        loadOrders();
    }

    default void loadOrders() {
        loadProducts();
    }

    default void loadProducts() {
        load();
    }

    default void load() {
        loadPost();
    }

    default void loadPost() {
        loadFirstPage();
    }

    default void loadFirstPage() {
    }

    default boolean isLoading() {
        return getPageState().loading;
    }

    /** Marks a page as on its way; a list that shows its loading row from here calls showLoading instead. */
    default void startLoading() {
        markLoading();
    }

    default void stopLoading() {
        getPageState().loading = false;
    }

    /** Marks a page as on its way and shows the loading row under the rows. */
    default void showLoading() {
        markLoading();
        removePlaceholders();
        ItemSource row = progressRow();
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
        getPageState().loadState.set(rows().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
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
        getPageState().loadState.set(rows().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
        publish();
    }

    default void setItems(List<? extends T> page) {
        appendItems(page);
    }

    default void addItems(List<? extends T> page) {
        appendItems(page);
    }

    default void showItems(List<? extends T> page) {
        appendItems(page);
    }

    /** A page failed: the loading row gives way to the retry row. */
    default void onLoadFailed() {
        stopLoading();
        removePlaceholders();
        getPageState().failed = true;
        getPageState().loadState.set(LoadState.ofFailed());
        ItemSource row = retryRow();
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

    /** A page is asked for again: no failure any more, and the loading row under the rows. */
    default void resetLoading() {
        showLoading();
    }

    default void finishLoading() {
        hideLoading();
    }

    default void showError() {
        onLoadFailed();
    }

    default void showLoadError() {
        onLoadFailed();
    }

    default void onLoadError() {
        onLoadFailed();
    }

    /** Starts over: no rows and no end, so the next page is the first. */
    default void clearItems() {
        rows().clear();
        getPageState().placeholder = null;
        getPageState().endReached = false;
        publish();
    }

    default void clearResults() {
        clearItems();
    }

    /** Nothing to show and nothing on its way: the loading or retry row goes too. */
    default void showEmptyState() {
        hideLoading();
    }

    /** Hands the rows as they are to the list's observers again. */
    default void publishResults() {
        publish();
    }

    /** Whether the rows hold this item already. */
    default boolean containsItem(T item) {
        return rows().contains(item);
    }

    /** A row's click; a list that handles its rows' clicks in onItemAction gets them there. */
    default void onItemClick(int viewId, int position) {
        onItemAction(viewId, position);
    }

    /** try_again on the retry row loads the failed page again. */
    default void onItemAction(int viewId, int position) {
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

    /** A row arrives from another screen: the list loads on first, then takes the row. */
    default void ensureLoaded() {
        loadItems();
    }

    /** The last row is about to go: the next page is asked for so the list is not left blank. */
    default void reloadIfEmpty() {
        loadNextPage();
    }

    private static ItemSource firstRow(ItemSource... rows) {
        for (ItemSource row : rows) {
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private void markLoading() {
        getPageState().loading = true;
        getPageState().failed = false;
        getPageState().loadState.set(LoadState.ofLoading());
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
        /** The same state for the bound layouts: loading, failed, or loaded / not found by rows. */
        public final ObservableField<LoadState> loadState = new ObservableField<>(new LoadState());
    }
}
