package app.auth;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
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
}
