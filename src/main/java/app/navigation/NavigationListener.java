package app.navigation;

/**
 * Two hooks with no arguments; implementations decide what entering and leaving do.
 */
public interface NavigationListener {
    /** Another screen (or pager page) comes over this one: its playback stops. */
    void onEnter();
    /** The screen over this one is gone and this one shows again: its playback resumes. */
    void onExit();
}
