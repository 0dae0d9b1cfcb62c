/*
 * A MutableLiveData that keeps, for each lifecycle owner, a list of every value set since that
 * owner began observing. Each observer is wrapped in a PageObserver that is handed this object,
 * the owner and the original observer.
 */
package app.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.PageObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HistoryLiveData<T> extends MutableLiveData<T> {
    public HashMap<LifecycleOwner, List<T>> history = new HashMap<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Observing again with the same owner replaces its list with an empty one, dropping
        // earlier values.
        history.put(owner, new ArrayList<T>());
        super.observe(owner, new PageObserver(this, owner, observer, 4));
    }

    @Override
    public void setValue(T value) {
        // Posted values are recorded here too, because MutableLiveData delivers them on the main
        // thread through setValue.
        for (Map.Entry<LifecycleOwner, List<T>> entry : history.entrySet())  {
            entry.getValue().add(value);
            history.put(entry.getKey(), entry.getValue());
        }
        super.setValue(value);
    }

    @Override
    public void postValue(T t) {
        super.postValue(t);
    }
}
