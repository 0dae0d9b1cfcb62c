/*
 * Starts a Facebook login as soon as the screen is created and routes the result back through
 * CallbackManager into FacebookSignInViewModel. That view model acts as the login callback and
 * publishes authData for this activity to observe. Before starting the login, it prints the Base64
 * SHA digest of each signing signature to standard output.
 */
package com.welsatec.marketplace.mvvm.view.account;


import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.R;
import com.facebook.CallbackManager;

import com.facebook.login.LoginManager;



import java.security.MessageDigest;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;


import app.databinding.RelativeLayoutBinding;

import app.auth.FacebookSignInViewModel;

import app.account.AccountAuthenticatorActivity;

import app.callbacks.LiveDataObserver;

import app.navigation.LiveDataCache;

public class SignInFacebookActivity extends AccountAuthenticatorActivity  {

    public static final int REQUEST_CODE = 0;

    public CallbackManager callbackManager;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the callback registered for this request code
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.LightAppTheme);
        super.onCreate(savedInstanceState);
        RelativeLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_facebook);
        boolean started = false;
        // Print out the key hash
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // One line is printed per signature; any failure, such as a missing package or digest
            // algorithm, is caught and ignored so that the login still starts.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which wraps long output and ends it with a newline.
                String KeyHash = new String(Base64.encode(md.digest(), 0));
                System.out.println(KeyHash);
            }
        } catch (Exception e) {
        }
        LiveDataCache.registerOwner(this);
        FacebookSignInViewModel webState = new ViewModelProvider(this).get(FacebookSignInViewModel.class);
        binding.setWebState(webState);
        webState.authData.observe(this, new LiveDataObserver(this, 1));
        // Created before the login starts, because onActivityResult forwards to it and would fail
        // on null.
        callbackManager = CallbackManager.Factory.create();
        // Start the Facebook login flow with read permissions
        LoginManager loginManager = LoginManager.getInstance();
        Collection<String> permissions = Collections.singletonList("public_profile");
        loginManager.logInWithReadPermissions(this, permissions);
        // The callback is registered right after the login is launched; the result comes back
        // later through onActivityResult on this activity, by which time the callback is in place.
        loginManager.registerCallback(callbackManager, webState);
    }

    @Override
    public final void onDestroy() {
        LiveDataCache.unregisterOwner(this);
        super.onDestroy();
    }

}
