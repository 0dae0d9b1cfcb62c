package app.auth;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.j;
import androidx.lifecycle.a_2;
import androidx.lifecycle.p;

import app.content.UserPrefs;

/**
 * Vkontakte sign in view model.
 */

public final class VkSignInViewModel extends a_2 {
    public UserPrefs repository;
    public j loading;
    /**
     * VkSignInCallback posts the bundle returned by saveSession here after a successful VK
     * sign-in.
     */
    public p<Bundle> authData = new p<>();

    /**
     * Creates an instance of a view model.
     *
     * @param context application context
     */
    public VkSignInViewModel(final Application context) {
        super(context);

        repository = new UserPrefs(context);

        loading = new j(false);
    }
}
