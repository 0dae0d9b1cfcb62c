package app.factory;

/**
 * Makes a new, empty collection for its caller.
 */
public interface InstanceFactory {
    Object createSet();
}
