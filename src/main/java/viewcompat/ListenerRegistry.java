package viewcompat;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import viewcompat.h_2;

public final class ListenerRegistry {
    /**
     * Copy-on-write list lets listeners be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList<h_2> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry() {
        // The map is created but not kept.
        new HashMap<>();
    }
}
