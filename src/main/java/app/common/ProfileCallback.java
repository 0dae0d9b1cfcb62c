package app.common;

/**
 * A mutable holder that a callback fills and its caller reads afterwards.
 */
public final class ProfileCallback<T> {
    public T value;
}
