package app.post;

import com.welsatec.marketplace.R;

import app.cart.holder.ItemSource;
import app.content.IdPager;
import app.content.ListEventHandler;
import app.imaging.util.ResultMapper;
import app.model.ErrorModel;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.navigation.ScreenNavigator;
import app.task.BackgroundTask;
import viewmodel.AffiliateViewModel;

import java.util.List;

/**
 * The bookmarks grid (BookmarkFragment): the products whose ids are kept in the local Bookmark
 * table. Each page reads the stored ids again and fetches the products of the next 30 (IdPager).
 * Its loadState (AffiliateViewModel's) is "not found" while the grid is empty, which shows the empty text.
 */
public final class PostViewModel extends AffiliateViewModel<ProductModel> {
    public final IdPager idPager = new IdPager();
    // Pages of ids are numbered from 1.
    public int page = 1;

    public final ResultCallback<List<ProductModel>> pageCallback = new ResultCallback<List<ProductModel>>() {
        @Override
        public void onSuccess(List<ProductModel> products) {
            if (!products.isEmpty()) {
                page += 1;
            }
            appendItems(products);
        }

        @Override
        public void onError(Throwable error) {
            onLoadFailed();
        }

        @Override
        public void onItemsLoaded(List<ErrorModel> errorModels) {
            onLoadFailed();
        }
    };

    public PostViewModel() {
        loadMore();
    }

    @Override
    public ItemSource createLoadingItem() {
        return ProductModel.builder().id(-1L).viewRenderType(1).build();
    }

    @Override
    public ItemSource createFooterItem() {
        return ProductModel.builder().id(-2L).viewRenderType(2).build();
    }

    /**
     * Reads the stored ids in the background, then fetches the products of the next page of them.
     * loadMore comes here too, and so does a grid emptied by removals.
     */
    @Override
    public void loadNextPage() {
        showLoading();
        new BackgroundTask<>(new ListEventHandler(idPager, page, pageCallback, 0), ResultMapper.mapperZero).execute(new Void[0]);
    }

    /** A row opens its product; the retry row loads the page again. */
    @Override
    public void onItemAction(int viewId, int position) {
        if (viewId == R.id.open_horizontal_product) {
            ScreenNavigator.openItemEdit(items.getValue().get(position).id);
        } else {
            super.onItemAction(viewId, position);
        }
    }

    /** Whether a product with this id is in the grid already (a bookmark added elsewhere). */
    public boolean containsItem(ProductModel product) {
        for (ProductModel item : items.getValue()) {
            if (item.id.equals(product.id)) {
                return true;
            }
        }
        return false;
    }
}
