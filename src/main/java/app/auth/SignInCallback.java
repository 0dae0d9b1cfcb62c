/*
 * Receives the reply to a sign-in request for SignInViewModel, together with the User the request
 * was made for. Errors only stop the loading indicator. An items reply goes to ErrorBuilder with
 * code 108 added and is handled by a TokenCallback for the same user. A success saves a new
 * session and routes from the sign-in screen to MainActivity, finishing it.
 */
package app.auth;

import android.os.Bundle;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

import app.account2.User;
import app.model.TokenModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;

import app.routing.Route;
import app.routing.FragmentRouter;

import java.util.List;

public final class SignInCallback implements ResultCallback {
    public final SignInViewModel viewModel;

    public final User request;

    public SignInCallback(SignInViewModel viewModel, User request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void onError(Throwable error) {
        viewModel.loading.set(false);
    }

    @Override
    public void onItemsLoaded(List arguments) {
        viewModel.loading.set(false);

        viewModel.loading.set(false);

        ErrorBuilder.Handler handler = ErrorBuilder.from(arguments);
        handler.addCode(108);
        handler.handleWith(new TokenCallback(request));
    }

    @Override
    public void onSuccess(Object result) {
        TokenModel tokens = (TokenModel) result;

        viewModel.loading.set(false);

        // A new TokenModel is built from the reply's refresh and access tokens, passed in that
        // order, instead of saving the reply object itself.
        Bundle bundleResponse = App.authManager.saveSession(
                new TokenModel(tokens.refreshToken, tokens.accessToken));

        viewModel.authDataEvent.setValue(bundleResponse);

        Route.Builder route = FragmentRouter.from(SignInActivity.class.getCanonicalName()).
                open();
        route.targetClass = MainActivity.class;
        route.finishCurrent = true;

        LiveDataCache.appendEntry(route.build());
    }
}
