package app.requests;

import com.welsatec.marketplace.App;

import app.account2.ActionRunnable;

/**
 * What the settings screen's requests do when no session can be restored: the user is signed out.
 * One constant per request, so each names what it stood in for.
 */
public final class RequestCallback implements ActionRunnable {
    public static final RequestCallback LOAD_PROFILE = new RequestCallback();
    public static final RequestCallback SAVE_FIELD = new RequestCallback();
    public static final RequestCallback SAVE_EMAIL = new RequestCallback();
    public static final RequestCallback SAVE_FULL_NAME = new RequestCallback();
    public static final RequestCallback SAVE_PASSWORD = new RequestCallback();
    public static final RequestCallback SAVE_USERNAME = new RequestCallback();
    public static final RequestCallback UPLOAD_AVATAR = new RequestCallback();
    public static final RequestCallback SAVE_AVATAR = new RequestCallback();

    @Override
    public void run() {
        App.authManager.signOut();
    }
}
