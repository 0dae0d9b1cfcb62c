package app.common;

import androidx.lifecycle.l_2;
import androidx.lifecycle.p;
import androidx.lifecycle.q_2;

import app.ui.ListObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one flag per owner. Registering sets it false, and every new value sets all flags true
 * before the parent receives the value.
 */
public final class StickyLiveData<T> extends p<T> {
    public HashMap<l_2, Boolean> pendingObservers = new HashMap<>();

    @Override
    public void e(l_2 owner, q_2<? super T> observer) {
        pendingObservers.put(owner, false);
        super.e(owner, new ListObserver(this, owner, observer, 1));
    }

    @Override
    public void k(T value) {
        for (Map.Entry<l_2, Boolean> entry : pendingObservers.entrySet())  {
            pendingObservers.put(entry.getKey(), true);
        }
        super.k(value);
    }
}
