/*
 * A paged post list driven by a cursor made of the last post's id and createdAt (lastId and
 * lastKey), both null before the first page. The constructor requests the first page through
 * repository.loadCategoryPage. removeItem, replaceItem and addItem change the LiveData list in
 * place, then set it again so observers hear of the change.
 */
package app.feed;

import java.util.List;

import app.cart.holder.ItemSource;
import app.listing.ProductLoader;
import app.model.PostModel;
import app.model.bookmark.ResultCallback;
import viewmodel.AffiliateViewModel;

public abstract class PagedListViewModel extends AffiliateViewModel<PostModel> {

    public Long lastId;
    public String lastKey;
    public ProductLoader repository;

    @Override
    final public ItemSource createLoadingItem() {
        return new PostModel(-2L, null, 0, 0, null, null, null, null, null, null, null, null, false, false, 0, 2, null,
                false, false);
    }

    @Override
    final public ItemSource createFooterItem() {
        return new PostModel(-1L, null, 0, 0, null, null, null, null, null, null, null, null, false, false, 0, 1, null,
                false, false);
    }

    // createLoadingItem's row (view type 2) is the adapter's try-again row, createFooterItem's
    // (view type 1) its progress row.
    @Override
    public final boolean rowHooksSwapped() {
        return true;
    }

    /**
     * loadFirstPage runs inside this constructor, before a subclass's own fields are assigned; for
     * example, SearchViewModel's query is still null when the first page is requested.
     */
    public PagedListViewModel(ProductLoader repo) {
        repository = repo;
        loadFirstPage();
    }

    public void removeItem(Long id) {
        // Removing the last row sets the cursor to 0 and null, so the next request starts the list
        // over. It also shows the loading row if it is not already shown.
        if (items.getValue().size() == 1) {
            if (!isLoading()) startLoading();
            lastId = 0L;
            lastKey = null;
        }

        // search for item to be removed
        for (PostModel item : items.getValue()) {
            // Only the first match is removed. Stopping there also keeps the for-each from
            // continuing over the list it has just changed.
            if (id.equals(item.id)) { // item found
                items.getValue().remove(item);
                items.setValue(items.getValue());
                break;
            }
        }
    }

    public void replaceItem(PostModel post) {
        for (PostModel item : items.getValue()) {
            if (post.id.equals(item.id)) {
                int idx = items.getValue().indexOf(item);
                items.getValue().set(idx, post);
                items.setValue(items.getValue());
                break;
            }
        }
    }

    /** An edited post (the session's updatedPosts) takes its listed row's place. */
    public void addItem(PostModel post) {
        // A post that has no row in the list is dropped, not appended.
        replaceItem(post);
    }

    @Override
    public void loadFirstPage() {
        resetLoading();
        final ResultCallback<List<PostModel>> cb = new ResultCallback<List<PostModel>>() {
            @Override
            public void onSuccess(List<PostModel> result) {
                if (!result.isEmpty()) {
                    lastId = ((PostModel) result.get(result.size() - 1)).id;
                    lastKey = ((PostModel) result.get(result.size() - 1)).createdAt;
                }

                onLoadSucceeded();
                setItems(result);
            }

            @Override
            public void onItemsLoaded(List items) {
                onLoadFailed();
            }

            @Override
            public void onError(Throwable e) {
                onLoadFailed();
            }
        };

        repository.loadCategoryPage(lastId, lastKey, cb);
    }
}
