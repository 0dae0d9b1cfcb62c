package app.auth;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.j;
import androidx.lifecycle.a_2;
import androidx.lifecycle.p;

import app.api.ApiResponse;
import app.callback.ResponseListener;
import app.content.UserPrefs;

/**
 * Facebook sign in view model.
 */

public final class FacebookSignInViewModel extends a_2 implements ResponseListener<ApiResponse> {
    public UserPrefs repository;
    public j loading;
    /**
     * FacebookSignInCallback posts the bundle returned by saveSession here after a successful
     * Facebook sign-in.
     */
    public p<Bundle> authData = new p<>();

    /**
     * Creates an instance of a view model.
     *
     * @param context application context
     */
    public FacebookSignInViewModel(final Application context) {
        super(context);

        repository = new UserPrefs(context);

        loading = new j(false);
    }
}
