package app.auth;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.account.SignInFacebookActivity;

import network.ResultSubscriber;

import app.imaging.util.ResultMapper;
import app.navigation.LiveDataCache;
import app.routing.FragmentRouter;
import app.content.UserPrefs;

/**
 * Facebook sign in view model.
 */

public final class FacebookSignInViewModel extends AndroidViewModel implements FacebookCallback<LoginResult> {
    public UserPrefs repository;
    public ObservableBoolean loading;
    /**
     * FacebookSignInCallback posts the bundle returned by saveSession here after a successful
     * Facebook sign-in.
     */
    public MutableLiveData<Bundle> authData = new MutableLiveData<>();

    /**
     * Creates an instance of a view model.
     *
     * @param context application context
     */
    public FacebookSignInViewModel(final Application context) {
        super(context);

        repository = new UserPrefs(context);

        loading = new ObservableBoolean(false);
    }

    /**
     * The Facebook user id and access token are exchanged for the app's own sign-in through
     * App.api. Loading is switched on before the request.
     */
    @Override
    public void onSuccess(LoginResult result) {
        loading.set(true);
        App.api.signInWithFacebook(result.getAccessToken().getUserId(), result.getAccessToken().getToken())
                .enqueue(new ResultSubscriber(new FacebookSignInCallback(this), ResultMapper.DEFAULT));
    }

    /**
     * A cancelled login closes the Facebook screen.
     */
    @Override
    public void onCancel() {
        LiveDataCache.appendEntry(FragmentRouter.from(SignInFacebookActivity.class.getCanonicalName()).close().build());
    }

    /**
     * A failed login closes the Facebook screen.
     */
    @Override
    public void onError(FacebookException error) {
        onCancel();
    }
}
