/*
 * Starts a VK login when created. Once VK reports back through onActivityResult, the activity
 * either exchanges the access token with the app's API or closes itself. Sign-in progress and the
 * final auth data live in VkSignInViewModel, whose authData this activity observes.
 */
package com.welsatec.marketplace.mvvm.view.account;

import app.imaging.util.ResultMapper;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKAuthException;

import app.auth.VkSignInViewModel;

import app.account.AccountAuthenticatorActivity;
import app.account.MultiObserver;

import app.auth.VkSignInCallback;

import network.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BaseBinding;

import app.navigation.LiveDataCache;

import app.routing.FragmentRouter;

public class SignInVkActivity extends AccountAuthenticatorActivity {

    public static final int REQUEST_CODE = 0;

    public VkSignInViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.LightAppTheme);
        super.onCreate(savedInstanceState);
        BaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_vk);
        LiveDataCache.registerOwner(this);
        // Kept in a field because the VK callbacks in onActivityResult read it.
        viewModel = new ViewModelProvider(this).get(VkSignInViewModel.class);
        viewModel.authData.observe(this, new MultiObserver(this, 0));
        List<VKScope> scopes = new ArrayList<>();
        // The scope list is empty, so no extra VK permissions are requested.
        VK.login(this, scopes);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VK turns the result into a call to one of the two methods below.
        VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
            @Override
            public void onLogin(VKAccessToken vkAccessToken) {
                VkSignInViewModel model = viewModel;
                String accessToken = vkAccessToken.getAccessToken();
                // Loading is raised before the request is sent. VkSignInCallback, wrapped in a
                // ResultSubscriber with the default mapper, receives the response for the same
                // model.
                model.loading.set(true);
                VkSignInCallback callback = new VkSignInCallback(model);
                App.api.signInWithVk(accessToken).enqueue(new ResultSubscriber(callback, ResultMapper.DEFAULT));
            }

            @Override
            public void onLoginFailed(VKAuthException e) {
                // A failed VK login closes this activity through a close route built from its
                // class name.
                String canonicalName = SignInVkActivity.class.getCanonicalName();
                // The close request is posted as a LiveDataCache entry instead of calling finish
                // here.
                LiveDataCache.appendEntry(FragmentRouter.from(canonicalName).close().build());
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Matches registerOwner in onCreate.
        LiveDataCache.unregisterOwner(this);
        super.onDestroy();
    }

}
