// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

import java.util.Objects;

/** An observable value; set notifies with field id 0, and only when the value really changes. */
public class ObservableField<T> extends BaseObservable implements java.io.Serializable {
    private volatile T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        synchronized (this) {
            if (Objects.equals(value, mValue)) {
                return;
            }
            mValue = value;
        }
        notifyChange();
    }
}
