package app.safety;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers the classes that threw, so that they are not started again.
 */
public final class CrashGuard {
    private static final Set<Class<?>> crashed = ConcurrentHashMap.newKeySet();

    public static boolean isCrashing(Class<?> type) {
        return crashed.contains(type);
    }

    public static void handleThrowable(Throwable throwable, Class<?> type) {
        crashed.add(type);
    }
}
