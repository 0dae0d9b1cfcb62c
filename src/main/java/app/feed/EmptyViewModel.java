package app.feed;

import androidx.lifecycle.x;

/**
 * Carries no state or behaviour beyond what x provides.
 */
public final class EmptyViewModel extends x {

    public EmptyViewModel() {
        super();
    }
}
