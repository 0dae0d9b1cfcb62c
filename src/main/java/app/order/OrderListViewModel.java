/*
 * Backs a paged list of carts on top of AffiliateViewModel, which holds the rows in items along
 * with the paging state. Each page is requested through OrderLoadAction using the last cart's id
 * and statusUpdatedAt as keys, and loadCallback stores the next keys before handing the page to
 * showOrders. Rows can open a cart in CartFragment or delete it through OrderDeleteAction.
 * Placeholder carts stand in for the empty and loading rows.
 */
package app.order;

import androidx.lifecycle.MutableLiveData;

import app.account2.RequestTask;
import viewmodel.AffiliateViewModel;
import app.chat.ChatActionDispatcher;
import app.chat.OrderDeleteAction;
import app.cart.holder.ItemSource;
import app.content.ProfileFetchers;
import app.model.CartModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.listing.ProductClickDelegate;
import app.ui.fragment.CartFragment;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import dto.IdArgs;

import java.util.List;

public final class OrderListViewModel extends AffiliateViewModel<CartModel> {
    public ProfileFetchers repository;
    public ResultCallback loadCallback;
    /**
     * lastId and cursor are null until the first page arrives and are reset to 0 and null when
     * paging restarts.
     */
    public Long lastId;
    public String cursor;

    public OrderListViewModel() {
        repository = new ProfileFetchers();
        loadCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object item) {
                List<CartModel> items = (List<CartModel>) item;
                onLoadSucceeded();
                // An empty page leaves the keys as they were, so a later request asks with the
                // same keys.
                if (!items.isEmpty()) {
                    lastId = items.get(items.size() - 1).id;
                    cursor = items.get(items.size() - 1).statusUpdatedAt;
                }
                showOrders(items);
            }

            @Override
            public void onItemsLoaded(List items) {
                onLoadFailed();
                ErrorBuilder.Handler builder = ErrorBuilder.of(items);
                builder.addCode(108);
                builder.show();
            }

            @Override
            public void onError(Throwable cause) {
                onLoadFailed();
            }
        };

        // loadCallback must be assigned before this call because OrderLoadAction reads it. orders,
        // as a field initializer, is already set before the constructor body runs.
        loadOrders();
    }

    @Override
    public final ItemSource emptyPlaceholder() {
        // The empty row has id -2 and a trailing 2; the loading row has id -1 and a trailing 1.
        return new CartModel(-2L, null, null, null, null, null, 0, null, null, null, null, 2);
    }

    @Override
    public final ItemSource loadingPlaceholder() {
        return new CartModel(-1L, null, null, null, null, null, 0, null, null, null, null, 1);
    }

    @Override
    public final void onItemAction(int itemId, int pos) {
        // The base class handles the action first, then the open and delete ids are checked.
        super.onItemAction(itemId, pos);
        if (itemId == R.id.open_order) {
            FragmentRequest.ActivityLaunchBuilder launchBuilder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
            launchBuilder.targetClass = CartFragment.class;
            launchBuilder.singleTop = true;
            launchBuilder.addToBackStack = true;
            launchBuilder.withArgs(new IdArgs(orders.getValue().get(pos).id));
            launchBuilder.containerId = R.id.full_screen;
            LiveDataCache.appendEntry(launchBuilder.build());
        } else if (itemId == R.id.delete) {
            // Deletion goes through a restored session; the list changes only once the delete
            // result comes back.
            App.authManager.restoreSession(new RequestTask(new OrderDeleteAction(this, pos, 1), ProductClickDelegate.HANDLER_22));
        }
    }

    @Override
    public final void loadOrders() {
        // Always requests the next page from the current keys; on the first call both keys are
        // still null.
        App.authManager.restoreSession(new RequestTask(new OrderLoadAction(this, 0), ChatActionDispatcher.dispatch6));
    }

    /** The carts shown, loading and retry rows included (the paged list's rows). */
    public final MutableLiveData<List<CartModel>> orders = items;

    public final void showOrders(List<CartModel> page) {
        showItems(page);
    }

    /** A next page is on its way: the loading row goes under the carts. */
    public final void markLoading() {
        showLoading();
    }

    /** Paging starts over: no failure and no end any more. */
    public final void resetLoadState() {
        getPageState().failed = false;
        getPageState().endReached = false;
    }

    /** The last cart was deleted: the empty row takes the list's place. */
    public final void showEmptyState() {
        orders.getValue().add((CartModel) emptyPlaceholder());
        orders.setValue(orders.getValue());
    }

    /**
     * Its scroll listener passes the visible count, the total count and the first visible position,
     * in that order.
     */
    @Override
    public final void loadMoreIfNeeded(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }
}
