// Stand-in for the VK SDK 3.x entry point (com.vk:android-sdk-core): only the members the app
// calls. No VK server is reached: login answers with an account token made on this machine.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKAuthException;

import java.security.SecureRandom;
import java.util.Collection;

public final class VK {
    /** The request code the login screen is started with, as in the SDK. */
    public static final int VK_AUTH_REQUEST_CODE = 282;

    private static Context context;

    /**
     * The user's answer on the VK login screen that the stand-in lacks: when true, the user backs
     * out of it, and the login comes back cancelled (RESULT_CANCELED, no data).
     */
    public static boolean cancelLogin;

    private VK() {
    }

    public static void initialize(Context context) {
        VK.context = context.getApplicationContext();
    }

    /**
     * Starts the login. The stand-in has no VK login screen: once the caller's current step is
     * done, it answers the activity's onActivityResult with RESULT_OK and a new token, or with
     * RESULT_CANCELED when the user cancels (cancelLogin).
     */
    public static void login(Activity activity, Collection<VKScope> scopes) {
        int resultCode = cancelLogin ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        Intent data = cancelLogin ? null : new Intent().putExtra("access_token", accountToken(activity));
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                java.lang.reflect.Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, VK_AUTH_REQUEST_CODE, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Hands a login result to the callback. Returns false when the result is not a VK login's.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != VK_AUTH_REQUEST_CODE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("access_token") == null) {
            callback.onLoginFailed(new VKAuthException("User canceled login"));
        } else {
            callback.onLogin(new VKAccessToken(data.getStringExtra("access_token")));
        }
        return true;
    }

    /** This install's VK account token: made the first time, then kept, as a logged-in VK app keeps it. */
    private static synchronized String accountToken(Activity activity) {
        android.content.SharedPreferences store = activity.getApplicationContext()
                .getSharedPreferences("com.vk.api.sdk", 0);
        String token = store.getString("access_token", null);
        if (token == null) {
            token = newToken();
            store.edit().putString("access_token", token).apply();
        }
        return token;
    }

    private static String newToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }
}
