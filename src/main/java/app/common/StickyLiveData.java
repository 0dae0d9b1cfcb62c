/*
 * A MutableLiveData that records, for each lifecycle owner, whether a value has been set since
 * that owner subscribed. Each observer is wrapped in a ListObserver that is handed this object,
 * the owner and the original observer.
 */
package app.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.ListObserver;

import java.util.HashMap;
import java.util.Map;

public final class StickyLiveData<T> extends MutableLiveData<T> {
    public HashMap<LifecycleOwner, Boolean> pendingObservers = new HashMap<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A subscription starts as false, so an owner is marked only by values set after it
        // subscribes.
        pendingObservers.put(owner, false);
        super.observe(owner, new ListObserver(this, owner, observer, 1));
    }

    @Override
    public void setValue(T value) {
        for (Map.Entry<LifecycleOwner, Boolean> entry : pendingObservers.entrySet())  {
            // Every setValue, including posted values, marks every recorded owner true. Replacing
            // an existing key's value during entrySet iteration is not a structural change, so it
            // does not throw ConcurrentModificationException.
            pendingObservers.put(entry.getKey(), true);
        }
        super.setValue(value);
    }
}
