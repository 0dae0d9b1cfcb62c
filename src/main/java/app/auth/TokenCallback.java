/*
 * Serves two roles: the handler SignInCallback passes to ErrorBuilder for a User, and a listener
 * for a completed Task. When the task succeeds, its String result and the user's access token go
 * to deactivateFirebaseToken, and a ConvertCallback built with the user's refresh token handles
 * the reply. onAction reopens the Facebook sign-in screen from the sign-in screen, but only for
 * users whose account source is 3.
 */
package app.auth;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInFacebookActivity;
import com.welsatec.marketplace.notification.NotificationService;

import app.account2.User;
import app.util.ResultHolder;
import app.imaging.util.KeyedQuery;
import app.imaging.util.ResultMapper;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ErrorBuilder;
import app.navigation.LiveDataCache;

import app.routing.Route;
import app.routing.FragmentRouter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class TokenCallback implements ErrorBuilder.Callback, OnCompleteListener {
    public final User request;

    public TokenCallback(User request) {
        this.request = request;
    }

    @Override
    public void onComplete(Task task) {
        int errorCode = NotificationService.DEFAULT_VALUE;

        if (task.isSuccessful()) {
            ResultHolder res = new ResultHolder();

            // The completed task must yield a String; a failed task sends no request.
            String token = (String) task.getResult();

            App.api.deactivateFirebaseToken(request.accessToken,
                    token).
                    enqueue(new ConvertCallback<>(request.refreshToken, res,
                            ResultMapper.mapperSixteen, new KeyedQuery(token, 3)));
        }
    }

    @Override
    public void onAction() {
        // Account source 3 signs in again through Facebook
        if (request.accountSource == 3) {
            Route.Builder route = FragmentRouter.from(SignInActivity.class.getCanonicalName()).open();
            route.targetClass = SignInFacebookActivity.class;

            LiveDataCache.appendEntry(route.build());
        }
    }
}
