/*
 * Feeds LiveData changes into a DiffAdapter; the type fixed at construction decides between a full
 * refresh and a list submission.
 */
package bookmark;

import androidx.lifecycle.Observer;

import java.util.List;

import app.cart.holder.DiffAdapter;

/**
 * Types 0, 3 and 10 refresh the adapter when the value is true; any other type submits the value as the new list.
 */
public final class AdapterObserver
implements Observer<Object> {
    public final DiffAdapter adapter;
    public final int type;

    public AdapterObserver(DiffAdapter adapter, int type) {
        super();
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0: {
                // For the Boolean types the value is unboxed, so a null value throws
                // NullPointerException and a false value is ignored. Types 0, 3 and 10 behave the
                // same way.
                if ((Boolean) object == false) return;
                this.adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                if ((Boolean) object == false) return;
                this.adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                if ((Boolean) object == false) return;
                this.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Any other type casts the value to a List, and submitList takes it as the
                // adapter's new contents.
                this.adapter.submitList((List)object);
            }
        }
    }
}
