/*
 * Keeps the app's signed-in state on top of Android's AccountManager. The chosen account's name
 * lives in shared preferences, the access token is stored as that account's auth token, and the
 * refresh token is stored as account user data. saveSession creates or reuses the system account
 * after sign-in. restoreSession later finds that account by the stored name and asks for its token
 * asynchronously, and TokenCallback finishes the restore. Every path decodes the access token into
 * a User held in currentUser, and setLoggedIn posts to onLoggedIn or onLoggedOut only when the
 * logged-in flag actually flips.
 */
package app.account2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import app.model.TokenModel;
import app.common.StickyLiveData;
import app.content.UserPrefs;

import java.util.Arrays;
import java.util.List;

public final class AuthManager {
    public AccountManager accountManager;
    public UserPrefs preferences;
    /**
     * The account the session is bound to. restoreSession sets it before the token arrives,
     * saveSession sets it too, and signOut clears it. updateTokens does nothing while it is null.
     */
    public Account account;
    public boolean loggedIn = false;
    public StickyLiveData<User> onLoggedIn = new StickyLiveData<>();
    public StickyLiveData<User> onLoggedOut = new StickyLiveData<>();

    public User currentUser;

    public AuthManager(Application context) {
        preferences = new UserPrefs(context);
        accountManager = AccountManager.get(context);
    }

    public List<Account> getAccounts() {
        // The same type string is the auth token type in restoreSession, and tokens are stored
        // under account.type, so for these accounts both keys match.
        return Arrays.asList(accountManager.getAccountsByType("com.welsatec.marketplace"));
    }

    public void restoreSession(RequestTask callback) {
        // An already restored session answers at once with the cached user, without calling
        // AccountManager.
        if(loggedIn) {
            callback.listener.onAction(currentUser);
            return;
        }
        List<Account> accounts = getAccounts();
        String accountName = preferences.prefs.getString("ACCOUNT_NAME", null);
        if (accountName != null) {
            for (Account account : accounts) {
                if (account.name.equals(accountName)) {
                    this.account = account;
                    // No handler is given and notifyAuthFailure is false. The result arrives later
                    // through TokenCallback, which either completes the login or runs the
                    // fallback.
                    accountManager.getAuthToken(account, "com.welsatec.marketplace", new Bundle(), false, new TokenCallback(this, account, callback), null);
                    return;
                }
            }
            // Reached when the stored name matches no account of this type.
            if (callback.option != null) callback.option.run();
        } else {
            if (callback.option != null) callback.option.run();
        }
    }

    /**
     * execute, runAuthorized and enqueue all only restore the session. The task's listener runs
     * once a user is available, and its option runs otherwise.
     */
    public void execute(RequestTask task) {
        restoreSession(task);
    }

    public void runAuthorized(RequestTask task) {
        restoreSession(task);
    }

    public void enqueue(RequestTask task) {
        restoreSession(task);
    }

    /**
     * The subject must be a decimal user id: a sub of "42" gives id 42. shop_id and user_name are
     * optional and are filled only when present as strings.
     */
    public User parseUser(String token) {
        JWT jwt = new JWT(token);

        User user = new User(
                Long.valueOf(jwt.getSubject()),
                jwt.getClaim("first_name").asString(),
                jwt.getClaim("last_name").asString(),
                null,
                jwt.getClaim("account_source").asInt(),
                null,
                jwt.getClaim("role").asInt(),
                null,
                null
        );
        if(jwt.getClaim("shop_id").asString() != null) user.shopId = Long.valueOf(jwt.getClaim("shop_id").asString());
        if(jwt.getClaim("user_name").asString() != null) user.userName = jwt.getClaim("user_name").asString();
        return user;
    }

    public void updateTokens(String accessToken, String refreshToken) {
        // Without a bound account there is nowhere to store tokens, so the call is ignored.
        if (account == null) return;
        // A token that fails to decode leaves currentUser and the stored tokens unchanged, because
        // parseUser throws before any assignment.
        try {
            User user = parseUser(accessToken);
            currentUser = user;
            currentUser.accessToken = accessToken;
            currentUser.refreshToken = refreshToken;
            accountManager.setAuthToken(account, account.type, accessToken);
            accountManager.setUserData(account, "refresh_token", refreshToken);
        } catch (DecodeException e) {

        }
    }

    public void signOut() {
        SharedPreferences.Editor editor = preferences.prefs.edit();
        // Writing null removes the key, so the next restoreSession takes the no-account branch.
        editor.putString("ACCOUNT_NAME", null);
        editor.apply();
        // Observers get a copy that is separate from the object the manager held. Without a
        // current user, an empty User is sent.
        User user = currentUser != null ?
                new User(
                        currentUser.id,
                        currentUser.firstName,
                        currentUser.lastName,
                        currentUser.userName,
                        currentUser.accountSource,
                        currentUser.shopId,
                        currentUser.role,
                        currentUser.accessToken,
                        currentUser.refreshToken
                ) :
                new User();
        // Posts onLoggedOut only if the manager was logged in. The system account and its stored
        // tokens stay in AccountManager.
        setLoggedIn(false, user);
        currentUser = null;
        account = null;
    }

    public Bundle saveSession(TokenModel token) {
        Bundle result = new Bundle();
        try {
            User user = parseUser(token.accessToken);
            currentUser = user;
            currentUser.refreshToken = token.refreshToken;
            currentUser.accessToken = token.accessToken;

            // The display name is "first last", or the user name when the first name is absent;
            // Ann and Lee give "Ann Lee".
            account = new MarketplaceAccount(user.firstName != null ? (user.firstName + " " + user.lastName) : user.userName);

            // addAccountExplicitly returns false when an account with this name and type already
            // exists. The result Bundle then stays empty for a returning user, but the tokens
            // below are still overwritten.
            if (accountManager.addAccountExplicitly(account, null, null)) {
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                result.putString(AccountManager.KEY_AUTHTOKEN, token.accessToken);
            }

            accountManager.setAuthToken(account, account.type, token.accessToken);
            accountManager.setUserData(account, "refresh_token", token.refreshToken);
            // Remembering the name lets restoreSession pick this account among several of the same
            // type.
            SharedPreferences.Editor editor = preferences.prefs.edit();
            editor.putString("ACCOUNT_NAME", account.name);
            editor.apply();
            setLoggedIn(true, currentUser);
        } catch (DecodeException e) {

        }

        return result;
    }

    /**
     * Synchronized, so the check of loggedIn and its update happen together. Repeating the same
     * value posts nothing: true followed by true posts onLoggedIn once.
     */
    public synchronized void setLoggedIn(boolean value, User user) {
        if (loggedIn && !value) onLoggedOut.postValue(user);
        else if (!loggedIn && value) onLoggedIn.postValue(user);
        loggedIn = value;
    }
}
