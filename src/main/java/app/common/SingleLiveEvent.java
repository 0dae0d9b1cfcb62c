/*
 * A MutableLiveData meant to deliver each set value at most once, to one observer. Registering
 * while an observer is active drops the stored owner's observers before recording the new owner
 * and observer. The wrapper forwards a change only if it can clear the pending flag that setValue
 * raised, so a value already consumed is not redelivered on lifecycle restarts or to later
 * observers.
 */
package app.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public LifecycleOwner owner;
    public Observer<? super T> observer;

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent",
                    "Multiple observers registered but only one will be notified of changes.");
            this.removeObservers(this.owner);
            this.removeObserver(this.observer);
            this.removeObservers(this.owner);
            this.removeObserver(this.observer);
        }
        this.owner = owner;
        this.observer = observer;
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T v) {
                // compareAndSet makes the true-to-false switch atomic, so only one delivery
                // consumes a given setValue.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(v);
                }
            }
        });
    }


    @Override
    public void setValue(T t) {
        // The flag must be raised before super.setValue, because super dispatches synchronously to
        // active observers and the wrapper checks the flag during that call.
        pending.set(true);
        super.setValue(t);
    }
}
