/*
 * Handles the reply to the app's Facebook sign-in request, sent by FacebookSignInViewModel. Each
 * outcome first clears the view model's loading flag. An error or an items reply only closes the
 * Facebook screen. A success saves the returned tokens as the session, hands the resulting Bundle
 * to authData, closes the sign-in screen and then opens MainActivity from the Facebook screen,
 * finishing it.
 */
package app.auth;

import android.os.Bundle;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInFacebookActivity;

import app.model.TokenModel;
import app.model.bookmark.ResultCallback;

import app.navigation.LiveDataCache;

import app.routing.Route;
import app.routing.FragmentRouter;
import app.routing.FragmentRouter;

import java.util.List;

public final class FacebookSignInCallback implements ResultCallback {
    public final FacebookSignInViewModel viewModel;

    public FacebookSignInCallback(FacebookSignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        viewModel.loading.set(false);

        String canonicalName = SignInFacebookActivity.class.getCanonicalName();

        LiveDataCache.appendEntry(FragmentRouter.from(canonicalName).close().build());
    }

    @Override
    public void onItemsLoaded(List arguments) {
        viewModel.loading.set(false);

        String canonicalName = SignInFacebookActivity.class.getCanonicalName();

        LiveDataCache.appendEntry(FragmentRouter.from(canonicalName).close().build());
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a TokenModel; any other type throws ClassCastException before loading
        // is cleared.
        TokenModel tokens = (TokenModel) result;

        viewModel.loading.set(false);

        Bundle bundleResponse = App.authManager.saveSession(tokens);

        viewModel.authData.setValue(bundleResponse);

        // Both sign-in screens are dismissed on success: this entry closes the sign-in screen, and
        // the route below finishes the Facebook screen as it opens MainActivity.
        LiveDataCache.appendEntry(FragmentRouter.
                from(SignInActivity.class.getCanonicalName()).
                close().build());

        Route.Builder route = FragmentRouter.from(SignInFacebookActivity.class.getCanonicalName()).
                open();
        route.targetClass = MainActivity.class;
        route.finishCurrent = true;

        LiveDataCache.appendEntry(route.build());
    }
}
