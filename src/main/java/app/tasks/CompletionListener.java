package app.tasks;

/**
 * Told once a background task has finished, successfully or not.
 */
public interface CompletionListener {
    void onTaskComplete(AsyncResult task);
}
