/*
 * Serves two roles by kind. Kind 0 takes HomeFragment's items, submits the same list to both
 * adapters, and queues a LayoutListener that plays the visible item once layout finishes. Any
 * other kind is the delivery step of a StickyLiveData. It passes a value to the wrapped observer
 * only while that owner's pending flag is TRUE, then clears the flag, so each owner gets a pending
 * value at most once.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.cart.holder.DiffAdapter;
import app.common.StickyLiveData;

import java.util.List;

public final class ListObserver implements Observer {
    public final Object homeFragment;
    public final Object adapter;
    public final Object secondAdapter;
    public final int kind;

    public ListObserver(Object product, Object dynamicFrame, Object listStream, int kind) {
        this.kind = kind;
        this.homeFragment = product;
        this.adapter = dynamicFrame;
        this.secondAdapter = listStream;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                HomeFragment product = (HomeFragment) this.homeFragment;
                DiffAdapter dynamicFrame = (DiffAdapter) this.adapter;
                DiffAdapter listStream = (DiffAdapter) this.secondAdapter;
                List items = (List) value;
                dynamicFrame.submitList(items);
                listStream.submitList(items);
                // A new one-shot listener is added on each emission, and each one removes itself
                // after its first layout.
                product.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(product));
                break;
            default:
                // The owner must already have an entry in pendingObservers. A missing entry is
                // null and throws NullPointerException in the check below.
                StickyLiveData observer = (StickyLiveData) this.homeFragment;
                LifecycleOwner owner = (LifecycleOwner) this.adapter;
                Observer innerObserver = (Observer) this.secondAdapter;
                // deliver only to owners that still have a pending value
                if (((Boolean) observer.pendingObservers.get(owner)).equals(Boolean.TRUE)) {
                    innerObserver.onChanged(value);
                    // The flag is cleared only after the inner observer returns, so if that
                    // observer throws, the flag stays TRUE.
                    observer.pendingObservers.put(owner, Boolean.FALSE);
                }
        }
    }
}
