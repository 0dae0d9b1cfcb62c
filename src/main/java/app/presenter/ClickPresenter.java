package app.presenter;

/**
 * Receives the clicks of a bound layout: the binding passes the id of the clicked view, and the
 * screen or item presenter switches on it.
 */
public interface ClickPresenter {
    void onItemClick(int viewId);

    /** The bindings' name for the same click. */
    default void onClick(int viewId) {
        onItemClick(viewId);
    }
}
