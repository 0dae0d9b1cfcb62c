// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

/** An observable boolean; set notifies with field id 0, and only when the value really changes. */
public class ObservableBoolean extends BaseObservable implements java.io.Serializable {
    private volatile boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        synchronized (this) {
            if (value == mValue) {
                return;
            }
            mValue = value;
        }
        notifyChange();
    }
}
