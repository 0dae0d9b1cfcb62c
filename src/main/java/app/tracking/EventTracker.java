package app.tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Event tracking switch: enabled once tracking is allowed, initialized once.
 */
public final class EventTracker {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize() {
        initialized.set(true);
    }
}
