package app.presenter;

/**
 * Receives the id of the clicked view.
 */
public interface ClickPresenter {
    void onClick(int viewId);
}
