package app.imaging.util;

import android.graphics.Color;
import android.view.View;

import androidx.palette.graphics.Palette;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;


import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.affiliate.ui.ProfileFragment2;
import app.auth.SignInViewModel;
import app.chat.ChatListViewModel;
import app.feed.SearchViewModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.RequestTracker;
import app.model.item.ProductModel;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.order.ActionHandler;
import app.order.CheckoutViewModel;
import app.chat.ChatActionDispatcher;
import app.post.detail.PostViewModel;
import app.presenter.video.ProductIdCallback;
import app.presenter.video.ProductViewModel;
import app.routing.FragmentRouter;
import app.routing.Route;
import app.socket.SocketManager;
import app.ui.fragment.CartOrderFragment;
import app.ui.screens.ContentDialogsFragment;
import io.socket.client.Socket;
import messaging.MessageDto;

/**
 * One class for many small callbacks, chosen by kind; target must have the type its kind casts
 * to. Which method runs depends on the slot the instance fills: the signed-in listener or the
 * fallback of a RequestTask, the action of an ErrorBuilder, a socket callback, a search tracker or
 * a palette listener.
 */
public final class ApiRequest implements ActionListener, ActionRunnable, ErrorBuilder.Callback,
        SocketManager.SocketCallback, RequestTracker, Palette.PaletteAsyncListener {
    public final Object target;
    public final int kind;

    public ApiRequest(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The signed-in half: kinds 4 to 10 and 17.
     */
    @Override
    public final void onAction(User user) {
        switch (kind) {
            case 4:
                // MainActivity only asks for the session here; restoring it posts onLoggedIn, whose
                // observer does the signed-in set-up.
                return;
            case 5:
                ((ContentDialogsFragment) target).showInMainActivity();
                return;
            case 6:
                ((CartOrderFragment) target).navigate();
                return;
            case 8:
                ((ProfileFragment2) target).showNextScreen();
                return;
            case 9: {
                // A saved device account was restored: the same way out as a signed-in form.
                SignInViewModel viewModel = (SignInViewModel) target;
                viewModel.loading.set(false);
                Route.Builder route = FragmentRouter.from(SignInActivity.class.getCanonicalName()).open();
                route.targetClass = MainActivity.class;
                route.finishCurrent = true;
                LiveDataCache.appendEntry(route.build());
                return;
            }
            case 10: {
                app.filter.FeedViewModel viewModel = (app.filter.FeedViewModel) target;
                viewModel.eventRepository.loadPrimary(user.accessToken, user.refreshToken, null, null, viewModel.eventCallback);
                return;
            }
            default: {
                // 17: the signed-in user's own shop page.
                app.profile.FeedViewModel viewModel = (app.profile.FeedViewModel) target;
                viewModel.shopId = user.id;
                viewModel.feedRepository.userId = user.id;
                viewModel.loadFeed();
            }
        }
    }

    /**
     * The fallback half: kind 24, the post menu for a guest, without the block entry.
     */
    @Override
    public final void run() {
        ((PostViewModel) target).buildMenuItems();
    }

    /**
     * What an ErrorBuilder runs for a matching code (404): 12 and 18 load again, 14 and 16 leave
     * the product that is gone, 15 marks that there are no similar products.
     */
    @Override
    public final void onAction() {
        switch (kind) {
            case 12:
                App.authManager.restoreSession(new app.account2.RequestTask(new ActionHandler((CheckoutViewModel) target, 0), ChatActionDispatcher.dispatch1));
                return;
            case 15: {
                ProductViewModel viewModel = (ProductViewModel) target;
                ProductModel product = viewModel.productState.getValue().copy();
                product.isSimilarProductNotExist = true;
                viewModel.productState.setValue(product);
                return;
            }
            case 18:
                ((app.profile.FeedViewModel) target).loadFeed();
                return;
            default:
                // 14 (ProductViewModel) and 16 (ProductIdCallback)
                ScreenNavigator.goBackToPrevious();
        }
    }

    /**
     * Kind 3: a read receipt for the MessageDto in target.
     */
    @Override
    public final void onConnected(Socket socket) {
        socket.emit("read", MessageDto.toJson((MessageDto) target));
    }

    /**
     * Kinds 11 and 22: the list whose search goes out shows it is loading.
     */
    @Override
    public final void start() {
        if (kind == 11) {
            ((ChatListViewModel) target).startLoading();
        } else {
            ((SearchViewModel) target).startLoading();
        }
    }

    /**
     * Kind 25: the blurred image's view takes the picture's dominant colour as background, black
     * when the palette has none.
     */
    @Override
    public final void onGenerated(Palette palette) {
        if (palette != null) {
            Palette.Swatch swatch = palette.getDominantSwatch();
            ((View) target).setBackgroundColor(swatch != null ? swatch.getRgb() : Color.BLACK);
        }
    }
}
