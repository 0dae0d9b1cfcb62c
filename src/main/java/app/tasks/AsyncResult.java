package app.tasks;

/**
 * The outcome of a background task (such as fetching the push token): whether it succeeded and
 * what it produced.
 */
public interface AsyncResult<T> {
    boolean isSuccessful();

    T getResult();
}
