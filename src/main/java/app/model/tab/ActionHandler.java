/*
 * Runs one shop-screen action for a signed-in user, chosen by kind and applied to the
 * ShopDetailViewModel it holds. ShopDetailViewModel builds these handlers with kinds 0 to 6 and
 * passes each one inside a RequestTask to App.authManager.restoreSession. onAction then uses the
 * user's access and refresh tokens for the request. Each network kind hands over a callback bound
 * to the same view model, and that callback writes the result back into the model's observable
 * fields, so the handler keeps no state beyond kind and viewModel.
 */
package app.model.tab;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.Objects;

import app.account2.ActionListener;
import app.account2.User;
import app.affiliate.data.Analytics;
import app.content.IdLookupCall;
import app.listing.ProductCallbacks;
import app.model.bookmark.ConvertCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.ui.screens.DialogListFragment;
import dto.ShopDetailArgs;

public final class ActionHandler implements ActionListener {
    /**
     * Selects the branch in onAction: 0 setLiked, 1 follow toggle, 2 open dialogue, 3 addFavorite,
     * 4 subscription check, 5 submitRating, and any other value setHidden.
     */
    public final int kind;
    public final ShopDetailViewModel viewModel;

    public ActionHandler(ShopDetailViewModel shopDetailVm, int kind) {
        this.kind = kind;
        this.viewModel = shopDetailVm;
    }

    @Override // app.account2.ActionListener
    public void onAction(User currentUser) {
        switch (this.kind) {
            case 0: {
                ShopDetailViewModel model = this.viewModel;
                // The result goes to BlockMenuCallback, which rebuilds the overflow menu and
                // appends the block or unblock entry; this request is made each time the more menu
                // is opened.
                model.blockRepository.setLiked(currentUser.accessToken, currentUser.refreshToken, model.shopId, new BlockMenuCallback(model));
                return;
            }
            case 1: {
                ShopDetailViewModel model = this.viewModel;
                // The direction is read from isFollowed at tap time: false subscribes and true
                // unsubscribes. The success callbacks flip isFollowed and adjust the subscriber
                // count, so the next tap goes the other way.
                if (!model.isFollowed.get()) {
                    Analytics analytics = model.remoteApi;
                    String accessToken = currentUser.accessToken;
                    String refreshToken = currentUser.refreshToken;
                    Long shopId = model.shopId;
                    FollowIncrementCallback callback = new FollowIncrementCallback(model);
                    Objects.requireNonNull(analytics);
                    // FollowIncrementCallback gets the result through ConvertCallback, which also
                    // receives the refresh token and a ProductCallbacks key.
                    App.api.subscribeToShop(shopId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ProductCallbacks.SUBSCRIBE, new IdLookupCall(shopId, 11)));
                    return;
                }
                Analytics analytics = model.remoteApi;
                String accessToken = currentUser.accessToken;
                String refreshToken = currentUser.refreshToken;
                Long shopId = model.shopId;
                FollowDecrementCallback callback = new FollowDecrementCallback(model);
                Objects.requireNonNull(analytics);
                // On success FollowDecrementCallback subtracts one from the count and clears
                // isFollowed.
                App.api.unsubscribeFromShop(shopId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ProductCallbacks.UNSUBSCRIBE, new IdLookupCall(shopId, 12)));
                return;
            }
            case 2: {
                ShopDetailViewModel model = this.viewModel;
                Objects.requireNonNull(model);
                FragmentRequest.ActivityLaunchBuilder request = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                request.fragmentClass = DialogListFragment.class;
                request.addToBackStack = true;
                request.replaceExisting = true;
                request.containerId = R.id.full_screen;
                // Reads the name, verification flag and logo from shop.getValue(), so this branch
                // needs the shop to have loaded; before that getValue() is null and the call
                // throws.
                request.setArguments(new ShopDetailArgs(null, null, model.shopId, null, model.shop.getValue().name, null, model.shop.getValue().isVerified, null, model.shop.getValue().logo, false));
                LiveDataCache.appendEntry(request.build());
                return;
            }
            case 3: {
                ShopDetailViewModel model = this.viewModel;
                // Uses the shop's affiliateProgramId; on success ShowDialogCallback opens the
                // affiliate products screen.
                model.shopService.addFavorite(currentUser.accessToken, currentUser.refreshToken, model.shop.getValue().affiliateProgramId, new ShowDialogCallback(model));
                return;
            }
            case 4: {
                ShopDetailViewModel model = this.viewModel;
                Analytics analytics = model.remoteApi;
                String accessToken = currentUser.accessToken;
                String refreshToken = currentUser.refreshToken;
                Long shopId = model.shopId;
                BlockedCallback callback = new BlockedCallback(model);
                Objects.requireNonNull(analytics);
                // Issued from loadShop on every load; BlockedCallback copies the returned Boolean
                // into isFollowed, which decides the next follow toggle.
                App.api.isSubscribedToShop(shopId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ProductCallbacks.SUBSCRIPTION_STATUS, new IdLookupCall(shopId, 13)));
                return;
            }
            case 5: {
                ShopDetailViewModel model = this.viewModel;
                // Reached when isBlocked is false; ReportSentCallback then posts TRUE on
                // blockedEvent.
                model.blockRepository.submitRating(currentUser.accessToken, currentUser.refreshToken, model.shopId, new ReportSentCallback(model));
                return;
            }
            default: {
                ShopDetailViewModel model = this.viewModel;
                // Reached with kind 6 when isBlocked is true, and with any unknown kind;
                // ShopActionCallback then posts FALSE on blockedEvent.
                model.blockRepository.setHidden(currentUser.accessToken, currentUser.refreshToken, model.shopId, new ShopActionCallback(model));
                return;
            }
        }
    }
}
