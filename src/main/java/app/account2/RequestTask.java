package app.account2;

/**
 * A piece of work that needs a session, handed to AuthManager.restoreSession: listener gets the
 * User when one is signed in (or restored from the device account), otherwise option runs. Either
 * may be null.
 */
public final class RequestTask {
    public final ActionListener listener;
    public final ActionRunnable option;

    public RequestTask(ActionListener listener, ActionRunnable fallback) {
        this.listener = listener;
        this.option = fallback;
    }
}
