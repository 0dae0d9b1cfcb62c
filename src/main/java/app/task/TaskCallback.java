package app.task;

/**
 * Receives the result of a BackgroundTask on the main thread.
 */
public interface TaskCallback<T> {
    void onResult(T result);
}
