package app.auth;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.content.UserPrefs;

/**
 * Vkontakte sign in view model.
 */

public final class VkSignInViewModel extends AndroidViewModel {
    public UserPrefs repository;
    public ObservableBoolean loading;
    /**
     * VkSignInCallback posts the bundle returned by saveSession here after a successful VK
     * sign-in.
     */
    public MutableLiveData<Bundle> authData = new MutableLiveData<>();

    /**
     * Creates an instance of a view model.
     *
     * @param context application context
     */
    public VkSignInViewModel(final Application context) {
        super(context);

        repository = new UserPrefs(context);

        loading = new ObservableBoolean(false);
    }
}
