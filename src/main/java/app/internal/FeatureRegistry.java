package app.internal;

/**
 * Features that can be switched on at run time.
 */
public final class FeatureRegistry {

    public interface Callback {
        void setTrackingEnabled(boolean enabled);
    }
}
