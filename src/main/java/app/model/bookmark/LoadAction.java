package app.model.bookmark;

/**
 * Handed to a loader with a new request: the loader runs cleanup before the request goes out.
 */
public interface LoadAction {

    void cleanup();
}
