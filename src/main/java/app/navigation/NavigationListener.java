package app.navigation;

/**
 * Two hooks with no arguments; implementations decide what entering and leaving do.
 */
public interface NavigationListener {
    void onEnter();
    void onExit();
}
