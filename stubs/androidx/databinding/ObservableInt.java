// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

/** An observable int; set notifies with field id 0, and only when the value really changes. */
public class ObservableInt extends BaseObservable {
    private volatile int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        synchronized (this) {
            if (value == mValue) {
                return;
            }
            mValue = value;
        }
        notifyChange();
    }
}
