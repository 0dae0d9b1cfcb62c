/*
 * Holds the user's orders as AffiliateViewModel items and pages them by the last received order's
 * id and status time. Each page goes through a ShopLoader run once the session is restored.
 * loadCallback then moves the paging key forward and hands the rows to the base list. Results of
 * that kind are announced to observers of shops, which is the base items LiveData itself. Clicks
 * on an order row open OrderFragment full screen.
 */
package app.order;

import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.account2.RequestTask;
import app.cart.holder.ItemSource;
import app.chat.ChatActionDispatcher;
import app.content.ProfileFetchers;
import app.model.OrderModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.ui.fragment.OrderFragment;
import dto.IdArgs;
import viewmodel.AffiliateViewModel;

/**
 * The user's orders, paged by the id and date of the last order received (ShopLoader sends them).
 */
public final class ShopViewModel extends AffiliateViewModel<OrderModel> {
    public final MutableLiveData<List<OrderModel>> shops = items;
    public ProfileFetchers repository = new ProfileFetchers();
    /**
     * Both start null. Only a non-empty page moves them, so an empty page leaves the next request
     * asking from the same spot.
     */
    public Long lastId;
    public String cursor;
    public ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object item) {
            List<OrderModel> page = (List<OrderModel>) item;
            if (!page.isEmpty()) {
                // Example: a page whose last row has id 57 makes 57 the lastId sent with the
                // following request.
                lastId = page.get(page.size() - 1).getId();
                cursor = page.get(page.size() - 1).getStatusUpdatedAt();
            }
            showItems(page);
        }

        @Override
        public void onItemsLoaded(List errors) {
            onLoadFailed();
            // The server's errors are shown with code 108 added, after the list has been put in
            // its failed state.
            ErrorBuilder.Handler builder = ErrorBuilder.of(errors);
            builder.addCode(108);
            builder.show();
        }

        @Override
        public void onError(Throwable cause) {
            onLoadFailed();
        }
    };

    public ShopViewModel() {
        // The first load already uses mode 1, so it sends the null lastId and cursor rather than
        // resetting the list.
        loadNextPage();
    }

    @Override
    public final ItemSource loadingPlaceholder() {
        // The negative ids (-1, -2) and render types 1 and 2 mark the loading row and the retry
        // row apart from real orders.
        OrderModel row = new OrderModel();
        row.setId(-1L);
        row.setViewRenderType(1);
        return row;
    }

    @Override
    public final ItemSource createRetryItem() {
        OrderModel row = new OrderModel();
        row.setId(-2L);
        row.setViewRenderType(2);
        return row;
    }

    @Override
    public final void loadNextPage() {
        showLoading();
        App.authManager.restoreSession(new RequestTask(new ShopLoader(this, 1), ChatActionDispatcher.ON_SHOP_LOAD));
    }

    @Override
    public final void onItemClick(int viewId, int position) {
        // The base class sees every click first; only R.id.open_order opens an order here.
        super.onItemClick(viewId, position);
        if (viewId == R.id.open_order) {
            FragmentRequest.ActivityLaunchBuilder launchBuilder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
            launchBuilder.targetClass = OrderFragment.class;
            launchBuilder.addToBackStack = true;
            // Passes the clicked order's id, read from the current list at the clicked position.
            launchBuilder.withArgs(new IdArgs(shops.getValue().get(position).getId()));
            launchBuilder.containerId = R.id.full_screen;
            LiveDataCache.appendEntry(launchBuilder.build());
        }
    }

    /**
     * Its scroll listener passes the visible count, the total count and the first visible position,
     * in that order.
     */
    @Override
    public final void loadMoreIfNeeded(int visibleCount, int totalCount, int firstVisible) {
        // Forwards the three values unchanged and in the same order.
        onScrolled(visibleCount, totalCount, firstVisible);
    }
}
