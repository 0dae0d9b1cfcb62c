/*
 * The authenticator that Android's account framework calls for the app's account type. Adding an
 * account returns an intent for SignInActivity that carries the framework's response object.
 * Asking for a token only returns one already cached in AccountManager, and the remaining
 * operations return null.
 */
package app.account2;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

public final class MarketplaceAuthenticator extends AbstractAccountAuthenticator {
    public Context context;

    public MarketplaceAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(this.context, SignInActivity.class);
        // Passing the response along gives the sign-in screen the object it needs to answer this
        // framework request.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        // The caller's options are merged into the same Bundle, beside the intent.
        bundle.putAll(options);

        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        AccountManager am = AccountManager.get(context);
        // Only the cached token is read, with no refresh or network call. A missing or empty token
        // therefore yields null instead of a result Bundle.
        String authToken = am.peekAuthToken(account, authTokenType);
        if (authToken == null || authToken.isEmpty()) {
            return null;
        } else {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
