package com.welsatec.marketplace.mvvm.view.account;

import app.imaging.util.ParserHelpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.R;
import com.facebook.FacebookActivity;

import g6.p;
import g6.q_2;
import g6.t_2;
import g6.u_2;
import g6.w_2;
import g6.x;

import i5.d0_2;
import i5.l0_2;
import i5.m_2;

import j5.r_2;

import java.security.MessageDigest;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import x5.e0_2;

import app.databinding.RelativeLayoutBinding;

import app.auth.FacebookSignInViewModel;

import app.account.AccountAuthenticatorActivity;

import app.callbacks.LiveDataObserver;

import app.navigation.LiveDataCache;

/**
 * Starts the Facebook read-permission login as soon as it is created, and routes the result back
 * through the callback tables.
 */
public class SignInFacebookActivity extends AccountAuthenticatorActivity  {

    public static final int REQUEST_CODE = 0;

    public x5.d_2 callbackManager;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the callback registered for this request code
        x5.d_2.a_2 callback = (x5.d_2.a_2) callbackManager.a.get(requestCode);
        // A callback registered on this instance for the code wins. The static table is checked
        // only when the instance has none.
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            x5.d_2.a_2 staticCallback;
            // x5.d_2.c guards the static map. onCreate takes the same lock when it stores the
            // static callback.
            synchronized (x5.d_2.c) {
                staticCallback = (x5.d_2.a_2) x5.d_2.b.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.LightAppTheme);
        super.onCreate(savedInstanceState);
        RelativeLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_facebook);
        boolean started = false;
        // Print out the key hash
        try {
            // Any failure while hashing signatures is ignored, and the login setup below runs
            // either way.
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String KeyHash = new String(Base64.encode(md.digest(), 0));
                System.out.println(KeyHash);
            }
        } catch (Exception e) {
        }
        LiveDataCache.registerOwner(this);
        FacebookSignInViewModel webState = new ViewModelProvider(this).get(FacebookSignInViewModel.class);
        binding.setWebState(webState);
        webState.authData.observe(this, new LiveDataObserver(this, 1));
        callbackManager = new x5.d_2();
        // Start the Facebook login flow with read permissions
        x loginManager = x.a();
        // Only public_profile is requested. The loop throws m_2 for any permission that x.b
        // accepts, before any request is built.
        Collection<String> permissions = Collections.singletonList("public_profile");
        if (permissions != null) {
            for (String permission : permissions) {
                if (x.b(permission)) {
                    String message = String.format(
                            "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission);
                    throw new m_2(message);
                }
            }
        }
        q_2 loginConfig = new q_2(permissions);
        Log.w(x.c,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        HashSet permissionSet;
        // A null permission set in the config becomes an empty set. Either way the request gets an
        // unmodifiable copy.
        if (loginConfig.a != null) {
            Set configPermissions = loginConfig.a;
            permissionSet = new HashSet<>(configPermissions);
        } else {
            permissionSet = new HashSet<>();
        }
        Set readPermissions = Collections.unmodifiableSet(permissionSet);
        String applicationId = i5.q_2.c();
        // A new random id for every login attempt.
        String authId = UUID.randomUUID().toString();
        String nonce = loginConfig.b;
        p.d_2 request = new p.d_2(readPermissions, applicationId, authId, nonce);
        request.n = i5.a_2.a();
        request.r = null;
        request.s = false;
        request.u = false;
        request.v = false;
        int sdkStatus = e0_2.a;
        t_2 logger = x.a_2.a(this);
        if (logger != null) {
            // request.u was set to false just above, so this is always fb_mobile_login_start.
            String eventName = request.u ? "foa_mobile_login_start" : "fb_mobile_login_start";
            if (!c6.a_2.b(logger)) {
                try {
                    Bundle parameters = t_2.b(request.m);
                    // If building the extras fails, the event is still sent, just without the
                    // 6_extras entry.
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                        extras.put("request_code", b_2.e(1));
                        extras.put("permissions", TextUtils.join(",", request.j));
                        extras.put("default_audience", request.k.toString());
                        extras.put("isReauthorize", request.n);
                        String facebookVersion = logger.c;
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion);
                        }
                        int targetApp = request.t;
                        if (targetApp != 0) {
                            extras.put("target_app", ParserHelpers.targetAppName(targetApp));
                        }
                        parameters.putString("6_extras", extras.toString());
                    } catch (JSONException e) {
                    }
                    r_2 appEventsLogger = logger.a;
                    HashSet<d0_2> loggingBehaviors = i5.q_2.a;
                    if (l0_2.c()) {
                        appEventsLogger.a.f(eventName, parameters);
                    }
                } catch (Throwable e) {
                    c6.a_2.a(e, logger);
                }
            }
        }
        // The same code, b_2.e(1), is used for the static callback, the launch and the instance
        // callback, so onActivityResult can match the result.
        int requestCode = b_2.e(1);
        w_2 resultCallback = new w_2(loginManager);
        // Both locks are held. An existing static callback for this code is kept, not replaced.
        synchronized (x5.d_2.class) {
            synchronized (x5.d_2.c) {
                HashMap staticCallbacks = x5.d_2.b;
                if (!staticCallbacks.containsKey(requestCode)) {
                    staticCallbacks.put(requestCode, resultCallback);
                }
            }
        }
        Intent intent = new Intent();
        intent.setClass(i5.q_2.b(), FacebookActivity.class);
        intent.setAction(android.support.v4.media.a_2.v(request.i));
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        // Launch only if the system resolves the intent. An unresolved intent or an
        // ActivityNotFoundException leaves started false.
        if (i5.q_2.b().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, b_2.e(1));
                started = true;
            } catch (ActivityNotFoundException e) {
            }
        }
        // The failure is reported through the login manager first, then thrown, so onCreate stops
        // here.
        if (!started) {
            m_2 exception = new m_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.c(this, 3, null, exception, false, request);
            throw exception;
        }
        x callbackLoginManager = x.a();
        x5.d_2 manager = callbackManager;
        // callbackManager was just set to a new x5.d_2, so this check does not throw here.
        if (!(manager instanceof x5.d_2)) {
            throw new m_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        int callbackRequestCode = b_2.e(1);
        u_2 loginCallback = new u_2(callbackLoginManager, webState);
        // Results arrive only after onCreate returns, so this callback is in place before
        // onActivityResult can look for it.
        manager.a.put(callbackRequestCode, loginCallback);
    }

    @Override
    public final void onDestroy() {
        LiveDataCache.unregisterOwner(this);
        super.onDestroy();
    }

}
