/*
 * Holds the state of the shop detail screen and routes its actions. Construction loads the shop
 * and checks the follow state; the UI then calls onMenuClick for buttons and onMenuItemSelected
 * for the overflow menu. Actions that need the user go through App.authManager.restoreSession with
 * an ActionHandler of a given kind, and the callbacks in this package write their results back
 * into the public observable fields here. Menu behaviour depends on the shared busy and isBlocked
 * flags, and most actions read shop.getValue(), so they expect the shop to have loaded first.
 */
package app.model.tab;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.account2.RequestTask;
import app.imaging.util.ApiRequestHandler;
import app.affiliate.data.Analytics;
import app.chat.ChatActionDispatcher;
import app.common.SingleLiveEvent;
import app.content.ActionRequests;
import app.content.FavoritesRequester;
import app.content.FeedFetcher;
import app.content.ListResponseMapper;
import app.content.ProductListHolder;
import app.feed.MenuAction;
import app.handlers.CallbackAction;
import app.model.OptionModel;
import app.model.ShopModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import network.ResultSubscriber;
import app.routing.FragmentRequest;
import app.subscribers.SubscribersFragment;
import dto.SubscriptionsDto;

public final class ShopDetailViewModel extends androidx.lifecycle.AndroidViewModel {
    public Long shopId;
    /**
     * True while the overflow menu shows the report list instead of the standard entries;
     * onMenuItemSelected sets it, and opening the more menu resets it.
     */
    public boolean busy;
    /**
     * Set by BlockMenuCallback; for the third menu entry it chooses between the setHidden request
     * (kind 6, when true) and the submitRating request (kind 5, when false).
     */
    public boolean isBlocked;

    public ObservableField<LoadState> loadState;

    public ObservableBoolean isFollowed;
    public SingleLiveEvent<String> linkEvent;
    public SingleLiveEvent<String> messageEvent;
    public MutableLiveData<List<OptionModel>> menuItems;
    public MutableLiveData<ShopModel> shop;
    /**
     * Mirrors the shop's isAffiliateProgramExist flag after each successful load.
     */
    public ObservableBoolean subscribed;
    public SingleLiveEvent<Boolean> onFollowed;
    public FavoritesRequester shopService;
    public SingleLiveEvent<Boolean> blockedEvent;
    public FeedFetcher accountRepository;
    public Analytics remoteApi;
    public ProductListHolder repository;
    public ActionRequests blockRepository;

    public ShopDetailViewModel(Application application, Long shopId) {
        super(application);
        this.shopId = shopId;

        loadState = new ObservableField<>(LoadState.ofLoading());

        isFollowed = new ObservableBoolean(false);
        linkEvent = new SingleLiveEvent<>();
        messageEvent = new SingleLiveEvent<>();
        menuItems = new MutableLiveData<>();
        shop = new MutableLiveData<>();
        subscribed = new ObservableBoolean();
        onFollowed = new SingleLiveEvent<>();
        shopService = new FavoritesRequester();
        blockedEvent = new SingleLiveEvent<>();
        accountRepository = new FeedFetcher();
        remoteApi = new Analytics();
        repository = new ProductListHolder();
        blockRepository = new ActionRequests();

        // Loading starts in the constructor, so every field that loadShop and its callbacks use is
        // created before this call.
        loadShop();
    }

    public final void loadShop() {
        loadState.set(LoadState.ofLoading());

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ShopModel result = (ShopModel) o;
                shop.setValue(result);
                subscribed.set(result.isAffiliateProgramExist);
                loadState.set(LoadState.ofLoaded());
            }

            @Override
            public void onError(Throwable t) {
                loadState.set(LoadState.ofFailed());
            }

            @Override
            public void onItemsLoaded(List errors) {
                // loadState is marked failed before the error list is handled. Inside this
                // anonymous class, the this passed to ApiRequestHandler is the callback, not the
                // view model.
                loadState.set(LoadState.ofFailed());
                ErrorBuilder.Handler request = ErrorBuilder.of(errors);
                request.addCode(404);
                request.handleWith(new ApiRequestHandler(this, 23));
            }
        };
        Objects.requireNonNull(repository);
        App.api.getShopById(shopId).enqueue(new ResultSubscriber(callback, ListResponseMapper.SHOP));

        // checks the subscription state once the session is restored
        App.authManager.restoreSession(new RequestTask(
                new ActionHandler(this, 4), ChatActionDispatcher.dispatch26));
    }

    public void onMenuClick(int id) {
        switch (id) {
            case R.id.try_again:
                // try_again reruns both the shop load and the follow check.
                loadShop();
                break;
            case R.id.website:
                // Only absolute http or https addresses are emitted on messageEvent; anything else
                // is dropped, and a null website throws.
                if (shop.getValue().website.startsWith("http://")
                        || shop.getValue().website.startsWith("https://"))
                    messageEvent.setValue(shop.getValue().website);
                break;
            case R.id.subscribers:
                FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                builder.fragmentClass = SubscribersFragment.class;
                // Opens the subscriber list for this shop in the content container, with both
                // flags of SubscriptionsDto set to false.
                builder.setArguments(new SubscriptionsDto(shopId, false, false));
                builder.containerId = R.id.content;
                builder.replaceExisting = true;
                builder.addToBackStack = true;
                LiveDataCache.appendEntry(builder.build());
                break;

            case R.id.affiliate_program_join:
                App.authManager.restoreSession(new RequestTask(
                        new ActionHandler(this, 3), ChatActionDispatcher.dispatch25));
                break;
            case R.id.open_dialogue:
                App.authManager.restoreSession(new RequestTask(
                        new ActionHandler(this, 2), ChatActionDispatcher.dispatch24));
                break;
            case R.id.subscribe:
                App.authManager.restoreSession(new RequestTask(
                        new ActionHandler(this, 1), ChatActionDispatcher.dispatch23));
                break;
            case R.id.more_event:
                // Opening the more menu leaves report-list mode, and kind 0 reloads the blocked
                // flag, which rebuilds the menu through BlockMenuCallback.
                busy = false;
                App.authManager.restoreSession(new RequestTask(
                        new ActionHandler(this, 0), new CallbackAction(this, 3)));
                ScreenNavigator.openFullScreenDialog();
                break;
        }
    }

    public final void buildMenu() {
        // The two fixed entries take positions 0 and 1, and BlockMenuCallback appends the block
        // entry at position 2, matching the indexes handled in onMenuItemSelected.
        ArrayList<OptionModel> items = new ArrayList<>();
        items.add(OptionModel.builder()
                .id(1L)
                .value(getApplication().getResources().getString(R.string.copy_link))
                .build());

        items.add(OptionModel.builder()
                .id(2L)
                .value(getApplication().getResources().getString(R.string.send_report))
                .build());

        menuItems.setValue(items);
    }

    /**
     * index is a position in menuItems and is unboxed in the comparisons, so a null index throws.
     * Positions 0 to 2 act only while busy is false: 0 emits a share link ending in the shop name,
     * 1 swaps in the report list and sets busy, and 2 blocks or unblocks.
     */
    public void onMenuItemSelected(Integer index) {
        if (index == 0 && !busy) {
            linkEvent.setValue("https://api.market.example/shops/"
                    + shop.getValue().name);
            ScreenNavigator.openAccountHome();
        } else if (index == 1 && !busy) {
            busy = true;
            menuItems.setValue(new ArrayList<>());
            accountRepository.loadTopList(new MenuItemsCallback(this));
            // Returning here keeps the tap that just set busy from being filed as a report by the
            // check below.
            return;
        } else if (index == 2 && !busy) {
            if (isBlocked) {
                App.authManager.restoreSession(new RequestTask(
                        new ActionHandler(this, 6), ChatActionDispatcher.dispatch28));
            } else {
                App.authManager.restoreSession(new RequestTask(
                        new ActionHandler(this, 5), ChatActionDispatcher.dispatch27));
            }
        }
        // Once busy is set, any position is treated as a report choice. Example: after position 1
        // is chosen, a tap on position 3 files a report with the id of menuItems entry 3 through
        // AnalyticsEventAction.
        if (busy) {
            App.authManager.restoreSession(new RequestTask(
                    new MenuAction(this, index, 4),
                    new AnalyticsEventAction(this, index, 0)));
        }
    }

    /**
     * message may be null, as it is when AnalyticsEventAction calls this, and id is the chosen
     * entry's id. On success it calls openAccountHome and posts TRUE on onFollowed; errors are
     * ignored.
     */
    public final void reportShop(String message, Long id) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ScreenNavigator.openAccountHome();
                onFollowed.setValue(Boolean.TRUE);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onItemsLoaded(List errors) {
            }
        };
        Objects.requireNonNull(accountRepository);
        App.api.reportShop(shopId, message, id).enqueue(new ResultSubscriber(callback, ListResponseMapper.REPORT));
    }
}
