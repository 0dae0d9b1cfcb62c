// Stand-in for the Facebook SDK (facebook-login) com.facebook.login.LoginManager: only the
// members the app calls. No Facebook server is reached: a login answers the registered callback
// with an access token and user id made on this machine.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.security.SecureRandom;
import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || "ads_management".equals(permission) || "create_event".equals(permission)
                || "rsvp_event".equals(permission));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
                        callback.onSuccess(new LoginResult(new AccessToken(
                                data.getStringExtra("access_token"), data.getStringExtra("user_id"))));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
                    }
                    return true;
                });
    }

    /**
     * Starts the login. The stand-in has no Facebook login screen: once the caller's current step
     * is done, it answers the activity's onActivityResult with RESULT_OK and a new token.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (isPublishPermission(permission)) {
                    throw new FacebookException(String.format(
                            "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission));
                }
            }
        }
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder("EAA");
        for (int i = 0; i < 40; i++) {
            token.append(Character.forDigit(random.nextInt(36), 36));
        }
        Intent data = new Intent();
        data.putExtra("access_token", token.toString());
        data.putExtra("user_id", String.valueOf(100000000000000L + (random.nextLong() & 0xFFFFFFFFFFFL)));
        // The SDK starts its own login activity and gets the answer back as an activity result,
        // but here the activity's onActivityResult is called by reflection on the main Looper.
        // That call reaches the activity's own override, which must pass it to the CallbackManager
        // for the registered callback to run.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                java.lang.reflect.Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
