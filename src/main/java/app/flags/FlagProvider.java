package app.flags;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current flag values; the server time is the device clock until the server gives one.
 */
public class FlagProvider {
    public static final AtomicReference<FlagProvider> instance = new AtomicReference<>(new FlagProvider());

    public Long serverTime() {
        return System.currentTimeMillis();
    }
}
