/*
 * Pages product search results for an attach-product picker and hands the picked product back to
 * the previous screen. loadMore sends the queryParams map to searchProducts only while keyword is
 * non-empty, and it cancels the request held in repository.categoriesLoader before storing the new
 * one there. The listener appends each page and records the last item's id and creation date in
 * queryParams as the cursor for the next call. Scrolling asks for more pages through onScrolled,
 * and reload resets the load state before asking again.
 */
package app.ui.viewmodel;

import androidx.databinding.ObservableField;

import app.model.bookmark.LoadState;

import viewmodel.AffiliateViewModel;
import app.cart.holder.ItemSource;
import app.common.SingleLiveEvent;
import app.content.CategoryFetcher;
import app.content.ProductMapper;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.ErrorModel;
import app.model.item.ProductModel;
import app.navigation.ScreenNavigator;
import product.Product;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.util.HashMap;
import java.util.List;

public final class AttachProductViewModel extends AffiliateViewModel<ProductModel> {
    /**
     * One-shot event carrying the product the user tapped; onItemClick sets it just before going
     * back.
     */
    public SingleLiveEvent<ProductModel> selectedItem = new SingleLiveEvent<>();

    public ObservableField<String> keyword = new ObservableField<>("");
    /**
     * The request map for searchProducts; the listener overwrites start_id and start_date after
     * each non-empty page, so later calls continue after the last item received.
     */
    public HashMap<String, Object> queryParams = new HashMap<>();

    // The names the search bar binding reads: the keyword and the list's load state.
    public ObservableField<String> query = keyword;
    public ObservableField<LoadState> list = loadState;

    public CategoryFetcher repository = new CategoryFetcher();

    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    /**
     * A response that arrives after the keyword was emptied is dropped before hideLoading runs, so
     * stale results never reach the list.
     */
    public ResultCallback listener = new ResultCallback<List<ProductModel>>() {
        @Override
        public void onSuccess(List<ProductModel> result) {
            if (keyword.get().length() == 0) {
                return;
            }
            hideLoading();
            if(!result.isEmpty()) {
                // The cursor is taken from the final element: for a page of 20 items, index 19
                // supplies both start_id and start_date.
                queryParams.put("start_id", ((List<ProductModel>)result).get(((List)result).size() - 1).id);
                queryParams.put("start_date", ((List<ProductModel>)result).get(((List)result).size() - 1).createdAt);
            }
            // An empty page still goes to appendItems, so the base class also sees the end of
            // results.
            appendItems(result);
        }

        @Override
        public void onItemsLoaded(List<ErrorModel> items) {
            onLoadFailed();
        }

        @Override
        public void onError(Throwable t) {
            onLoadFailed();
        }
    };

    public AttachProductViewModel() {
        // Field initializers run first, so the keyword is still "" here and this call sends no
        // request.
        loadMore();
    }

    @Override
    public final ItemSource createLoadingItem() {
        return ProductModel.builder().id(-1L).viewRenderType(1).build();
    }

    @Override
    public final ItemSource createFooterItem() {
        return ProductModel.builder().id(-2L).viewRenderType(2).build();
    }

    @Override
    public final void loadMore() {
        // The null check comes first, so get() on an unset field never reaches length().
        if(keyword.get() != null && keyword.get().length() != 0) {
            showLoading();
            // Cancel the request still in flight before starting the next one
            DataSource<List<Product>, List<ProductModel>> current = repository.categoriesLoader;
            if (current != null) {
                current.cancel();
            }
            retrofit2.Call call = App.api.searchProducts(queryParams);
            call.enqueue(repository.categoriesLoader = new DataSource<>(call, listener, ProductMapper.productListMapper));
        }
    }

    @Override
    public final void onItemClick(int viewType, int position) {
        super.onItemClick(viewType, position);
        switch (viewType) {
            case R.id.attach_product:
                loading.setValue(true);
                // The selection is read from the current items at the tapped position before the
                // screen is popped.
                selectedItem.setValue(items.getValue().get(position));
                ScreenNavigator.goBackToPrevious();
                break;
        }
    }

    /** Scroll hook of the results list: childCount, itemCount and the first visible position. */
    public final void letLoadListData(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    /** Starts over with the keyword as it stands: no state shown, and the first page if there is a keyword. */
    public final void reload() {
        loadState.set(new LoadState());
        loadMore();
    }
}
