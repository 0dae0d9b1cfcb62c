/*
 * Loads one order by id and backs its detail screen. The load starts in the constructor through
 * App.authManager.restoreSession, and loadCallback moves the result into order and the loading and
 * loadFailed flags. onClick retries the load, opens the order's shop, or opens the dialogue list
 * for that shop with the order id; onItemClick opens one of the order's products. The shop,
 * dialogue and product actions read order.getValue() directly, so they need a loaded order.
 */
package app.order;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account2.RequestTask;
import app.listener.ItemClickListener;
import app.content.ProfileFetchers;
import app.imaging.util.ApiRequestHandler;
import app.model.OrderModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.listing.ProductClickDelegate;
import app.socket.EventDispatcher;
import app.ui.screens.DialogListFragment;
import dto.ShopDetailArgs;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

public final class OrderDetailViewModel extends ViewModel implements ItemClickListener {
    public ObservableBoolean loading;
    public ObservableBoolean loadFailed;
    public ResultCallback loadCallback;
    public ObservableBoolean refreshing;
    public ProfileFetchers repository;
    public MutableLiveData<OrderModel> order;
    public Long orderId;

    public OrderDetailViewModel(Long orderId) {
        this.orderId = orderId;
        repository = new ProfileFetchers();

        loading = new ObservableBoolean(true);
        loadFailed = new ObservableBoolean(false);
        refreshing = new ObservableBoolean(false);
        order = new MutableLiveData<>();

        // On success it stores the order and clears loading, but leaves loadFailed as it was.
        loadCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object item) {
                OrderModel value = (OrderModel) item;
                loading.set(false);
                OrderDetailViewModel.this.order.setValue(value);
            }

            @Override
            public void onItemsLoaded(List items) {
                // Server-reported errors also mark the load failed. The error list goes through
                // ErrorBuilder twice: once for code 108 with show, once for code 404 with a retry
                // request.
                loading.set(false);
                loadFailed.set(true);
                ErrorBuilder.Handler builder = ErrorBuilder.of(items);
                builder.addCode(108);
                builder.show();
                ErrorBuilder.Handler builder2 = ErrorBuilder.of(items);
                builder2.addCode(404);
                builder2.handleWith(new ApiRequestHandler(OrderDetailViewModel.this, 20));
            }

            @Override
            public void onError(Throwable cause) {
                // A failure only flags the screen; no error is shown.
                loading.set(false);
                loadFailed.set(true);
            }
        };

        // The load starts on creation, after loadCallback is assigned.
        App.authManager.restoreSession(new RequestTask(new EventDispatcher(this, orderId, 25), ProductClickDelegate.HANDLER_24));
    }

    public final void onClick(int id) {
        if (id == R.id.try_again) {
            // Both flags are reset before the retry request, so the view shows loading again.
            loading.set(true);
            loadFailed.set(false);
            App.authManager.restoreSession(new RequestTask(new ApiRequestHandler(this, 19), ProductClickDelegate.HANDLER_23));
        } else if (id == R.id.open_shop) {
            ScreenNavigator.openItemPreview(order.getValue().shop.id);
        } else if (id == R.id.open_dialogue) {
            FragmentRequest.ActivityLaunchBuilder launchBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).launchRequest();
            launchBuilder.targetClass = DialogListFragment.class;
            launchBuilder.addToBackStack = true;
            launchBuilder.singleTop = true;
            launchBuilder.containerId = R.id.full_screen;
            // The arguments come from the order's shop: order id, shop id, name, verified flag and
            // logo, with the other slots null and the last flag false.
            launchBuilder.withArgs(new ShopDetailArgs(orderId, null, order.getValue().shop.id, null, order.getValue().shop.name, null, order.getValue().shop.isVerified, null, order.getValue().shop.logo, false));
            LiveDataCache.appendEntry(launchBuilder.build());
        }
    }

    @Override
    public final void onItemClick(int itemId, int position) {
        // itemId is ignored; position indexes the order's products.
        ScreenNavigator.openItemEdit(order.getValue().products.get(position).id);
    }

}
