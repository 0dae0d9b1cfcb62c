/*
 * Completes the asynchronous token lookup started by AuthManager.restoreSession. A token result
 * logs the user in and hands the user to the request's listener. Any lookup or decoding failure
 * runs the request's fallback instead.
 */
package app.account2;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import com.auth0.android.jwt.DecodeException;

import java.io.IOException;

public final class TokenCallback implements AccountManagerCallback {
    public final AuthManager auth;
    public final Account account;
    public final RequestTask callback;

    public TokenCallback(AuthManager auth, Account account, RequestTask callback) {
        this.auth = auth;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void run(AccountManagerFuture future) {
        try {
            // getResult waits for completion, but this callback runs only after the lookup has
            // finished, so it returns at once.
            Bundle bundle = (Bundle) future.getResult();
            String accessToken = bundle.getString("authtoken");
            User user = auth.parseUser(accessToken);
            auth.currentUser = user;
            auth.currentUser.accessToken = accessToken;
            // The refresh token is not part of the token result. It is read from the user data
            // that saveSession and updateTokens write.
            auth.currentUser.refreshToken = auth.accountManager.getUserData(account, "refresh_token");
            auth.setLoggedIn(true, auth.currentUser);
            if (callback != null) callback.listener.onAction(auth.currentUser);
        }catch (AuthenticatorException | IOException | OperationCanceledException | DecodeException e) {
            if(callback.option != null) callback.option.run();
        }
    }
}
