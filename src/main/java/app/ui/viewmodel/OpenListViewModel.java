/*
 * Pages shop search results for a search tab and opens the preview of a tapped shop. loadMore runs
 * only when keyword is non-empty: it cancels the request held in repository.productsCall, then
 * calls searchShops with the keyword and lastId and stores the new call. The listener moves lastId
 * to the last shop of each non-empty page, so each call continues after the previous one. No
 * request is made until the search bar supplies a keyword through letAddItem.
 */
package app.ui.viewmodel;

import viewmodel.AffiliateViewModel;
import app.cart.holder.ItemSource;
import app.common.SingleLiveEvent;
import app.content.ListResponseMapper;
import app.content.ProductListHolder;
import app.model.ShopModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.ErrorModel;
import app.model2.Shop;
import app.navigation.ScreenNavigator;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.util.List;

public final class OpenListViewModel extends AffiliateViewModel<ShopModel> {
    /**
     * Paging cursor: null requests the first page, and afterwards it holds the id of the last shop
     * received.
     */
    public Long lastId;
    /**
     * Starts as null; loadMore treats null and "" alike and sends nothing.
     */
    public String keyword;

    public ProductListHolder repository = new ProductListHolder();
    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    public ResultCallback listener = new ResultCallback<List<ShopModel>>() {
        @Override
        public void onSuccess(List<ShopModel> result) {
            // Unlike the product and user tabs, loading is hidden before the keyword check, so a
            // response for a keyword since cleared still hides the spinner but adds no rows.
            hideLoading();
            if (keyword.length() == 0) {
                return;
            }
            if(!result.isEmpty()) {
                // For a page whose last shop has id 57, the next searchShops call passes 57 as
                // lastId.
                lastId = result.get(result.size() - 1).id;
            }
            appendItems(result);
        }

        @Override
        public void onItemsLoaded(List<ErrorModel> items) {
            onLoadFailed();
        }

        @Override
        public void onError( Throwable t) {
            onLoadFailed();
        }
    };


    @Override
    public final ItemSource createLoadingItem() {
        return ShopModel.builder().id(-1L).viewRenderType(1).build();
    }

    @Override
    public final ItemSource createFooterItem() {
        return ShopModel.builder().id(-2L).viewRenderType(2).build();
    }

    @Override
    public final void loadMore() {
        if(keyword != null && keyword.length() != 0) {
            showLoading();
            // Cancel the request still in flight before starting the next one
            DataSource<List<Shop>, List<ShopModel>> current = repository.productsCall;
            if (current != null) {
                current.cancel();
            }
            retrofit2.Call call = App.api.searchShops(keyword, lastId);
            call.enqueue(repository.productsCall = new DataSource<>(call, listener, ListResponseMapper.shopListMapper));
        }
    }

    @Override
    public final void onItemClick(int id, int position) {
        super.onItemClick(id, position);
        switch (id) {
            case R.id.open:
                loading.setValue(true);
                // The preview is opened by the shop's id, not by its position in the list.
                ScreenNavigator.openItemPreview(items.getValue().get(position).id);
                break;
        }
    }

    /** Scroll hook of the results list: childCount, itemCount and the first visible position. */
    public final void letLoadListData(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    /**
     * A new keyword from the search bar: the results start over from the first page, and an empty
     * keyword shows the empty state (LiveDataObserver kind 27 is this observer's body).
     */
    public final void letAddItem(String query) {
        new app.callbacks.LiveDataObserver(this, 27).onChanged(query);
    }
}
