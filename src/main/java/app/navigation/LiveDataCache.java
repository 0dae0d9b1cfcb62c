/*
 * Keeps one SingleLiveEvent per host activity, keyed by the activity's canonical class name,
 * holding a growing list of route requests. A host must be registered through registerOwner before
 * appendEntry accepts routes for it. appendEntry adds to the list and emits it again to the
 * observer bound to that activity. unregisterOwner drops the cache entry and that host's
 * NavigationStack entries.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callbacks.LiveDataObserver;
import app.common.SingleLiveEvent;
import app.routing.FragmentRouter;

public final class LiveDataCache {
    public static HashMap<String, SingleLiveEvent<List<FragmentRouter>>> liveCache = new HashMap<>();

    /**
     * Requests for a host without a registered entry are silently dropped. The existing list is
     * changed in place and then passed to setValue.
     */
    public static void appendEntry(FragmentRouter fragmentRouter) {
        if (liveCache.get(fragmentRouter.hostName) != null) {
            liveCache.get(fragmentRouter.hostName).getValue().add(fragmentRouter);
            liveCache.get(fragmentRouter.hostName).setValue(liveCache.get(fragmentRouter.hostName).getValue());
        }
    }

    public static void registerOwner(androidx.appcompat.app.AppCompatActivity activity) {
        String canonicalName = activity.getClass().getCanonicalName();
        // A second registration of the same class keeps the first event and its observer. A new
        // activity instance of that class therefore gets no observer until unregisterOwner removes
        // the entry.
        if (liveCache.get(canonicalName) == null) {
            SingleLiveEvent<List<FragmentRouter>> singleLiveEvent = new SingleLiveEvent<>();
            singleLiveEvent.setValue(new ArrayList<>());
            liveCache.put(canonicalName, singleLiveEvent);
            singleLiveEvent.observe(activity, new LiveDataObserver(activity, 28));
        }
    }

    public static void unregisterOwner(androidx.appcompat.app.AppCompatActivity activity) {
        NavigationStack.removeEntry(activity.getClass().getCanonicalName());
        liveCache.remove(activity.getClass().getCanonicalName());
    }
}
