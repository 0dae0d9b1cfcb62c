package app.account2;

/**
 * The fallback half of a RequestTask: runs when no session can be restored.
 */
public interface ActionRunnable {

    void run();
}
