/*
 * Pages the subscribers or subscriptions of one user or shop through an AffiliateDataSource, using
 * the id of the last row received as the cursor. The constructor starts the first fetch. For a
 * successful page, pageCallback records lastId, shows the page, and sets loadState to not found
 * when the whole list is empty or to loaded otherwise. Any error sets it to failed. A tap opens
 * the shop or the user.
 */
package app.subscription;

import androidx.databinding.ObservableField;

import java.util.List;

import app.affiliate.data.AffiliateDataSource;
import app.cart.holder.ItemSource;
import app.model.SubscriberModel;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;
import viewmodel.AffiliateViewModel;

/**
 * The subscribers or subscriptions of one user or shop, paged by the id of the last row; source
 * picks which list. Each row is a user (view type 11) or a shop (12), and a tap opens it.
 */
public final class UserListViewModel extends AffiliateViewModel<SubscriberModel> {
    public final Long id;
    public final AffiliateDataSource source;
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<LoadState> loadState = new ObservableField<>(LoadState.ofLoading());
    /**
     * This is null until the first non-empty page arrives, and it is passed as the cursor of the
     * next fetch.
     */
    public Long lastId;
    public final ResultCallback<List<SubscriberModel>> pageCallback = new ResultCallback<List<SubscriberModel>>() {
        @Override
        public void onSuccess(List<SubscriberModel> page) {
            // An empty page keeps the old cursor, so a later fetch asks again from the same row.
            if (!page.isEmpty()) {
                lastId = page.get(page.size() - 1).id;
            }
            showItems(page);
            // This checks the whole list after showItems, not the page alone, so an empty page
            // after 40 rows still gives loaded.
            loadState.set(items.getValue().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
        }

        @Override
        public void onItemsLoaded(List errors) {
            onError(null);
        }

        @Override
        public void onError(Throwable error) {
            loadState.set(LoadState.ofFailed());
            onLoadFailed();
        }
    };

    public UserListViewModel(Long id, String title, AffiliateDataSource source) {
        this.id = id;
        this.source = source;
        this.name.set(title);
        // This runs inside the constructor, so id and source must be assigned before it.
        loadNextPage();
    }

    @Override
    public final void loadNextPage() {
        showLoading();
        source.fetchPrograms(id, lastId, pageCallback);
    }

    @Override
    public final ItemSource loadingPlaceholder() {
        // Ids -1 and -2, with view types 1 and 2, set the progress and retry rows apart from real
        // rows.
        return new SubscriberModel(-1L, null, null, 1);
    }

    @Override
    public final ItemSource createRetryItem() {
        return new SubscriberModel(-2L, null, null, 2);
    }

    @Override
    public final void onItemClick(int viewId, int position) {
        super.onItemClick(viewId, position);
        SubscriberModel row = items.getValue().get(position);
        // A row with a shop opens the shop even if it also has a user. A row with neither does
        // nothing.
        if (row.shop != null) {
            ScreenNavigator.openItemPreview(row.shop.id);
        } else if (row.user != null) {
            ScreenNavigator.openOrderDetail(row.user.id);
        }
    }
}
