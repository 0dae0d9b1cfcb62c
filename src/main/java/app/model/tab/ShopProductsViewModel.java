/*
 * Pages through a shop's products for a list managed by AffiliateViewModel. Each loadItems call
 * sends the shop id together with the id and createdAt of the last product received, so the next
 * page continues after it. Construction loads the first page with both cursor fields null, and a
 * tap on any item except the retry item opens the product editor.
 */
package app.model.tab;

import com.welsatec.marketplace.R;

import java.util.List;

import app.cart.holder.ItemSource;
import app.content.CategoryFetcher;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.navigation.ScreenNavigator;
import viewmodel.AffiliateViewModel;

public final class ShopProductsViewModel extends AffiliateViewModel<ProductModel> {
    public Long shopId;
    public CategoryFetcher repository;

    public ShopProductsViewModel(Long shopId) {
        this.shopId = shopId;
        repository = new CategoryFetcher();
        loadItems();
    }

    @Override
    public final ItemSource createEmptyParams() {
        // Placeholder item with id -1; it matches createDefaultParams except for the nineteenth
        // constructor argument, which is 2 here and 1 there.
        Long id = -1L;
        return new ProductModel(id, null, 0, null, null, false, null, null, null, false, false, 0, 0.0F, null, null, null,
                null, null, 2, null, null, null, null, null, false, null, false, false, false, false);
    }

    @Override
    public final ItemSource createDefaultParams() {
        Long id = -1L;
        return new ProductModel(id, null, 0, null, null, false, null, null, null, false, false, 0, 0.0F, null, null, null,
                null, null, 1, null, null, null, null, null, false, null, false, false, false, false);
    }

    @Override
    public final void onItemClick(int id, int position) {
        super.onItemClick(id, position);

        if (id != R.id.try_again) {
            // position indexes items, so it must fall within the loaded list.
            ScreenNavigator.openItemEdit(items.getValue().get(position).id);
        }
    }

    /**
     * Cursor pair taken from the last product of the latest page; both are null before the first
     * page arrives.
     */
    public Long nextId;
    public String nextCursor;

    @Override
    public final void loadItems() {
        onLoadStarted();
        repository.loadFiltered(shopId, nextId, nextCursor, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List result = (List) o;
                // An empty page keeps the old cursor, so a later call sends the same request
                // again.
                if (!result.isEmpty()) {
                    nextId = ((ProductModel) result.get(result.size() - 1)).id;
                    nextCursor = ((ProductModel) result.get(result.size() - 1)).createdAt;
                }

                // onLoadFinished runs before appendItems, and it runs for an empty page too.
                onLoadFinished();

                appendItems(result);
            }

            @Override
            public void onError(Throwable t) {
                onLoadFailed();
            }

            @Override
            public void onItemsLoaded(List errors) {
                onLoadFailed();
            }
        });
    }

    /**
     * The load state the shop products list shows its empty label from (notFound); ProductListBinding2
     * observes it.
     */
    public androidx.databinding.ObservableField<app.model.bookmark.LoadState> emptyState = new androidx.databinding.ObservableField<>();
}
