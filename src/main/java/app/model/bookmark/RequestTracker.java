package app.model.bookmark;

/**
 * Told when a search it tracks goes out, so its screen can show that it is loading.
 */
public interface RequestTracker {

    void start();
}
