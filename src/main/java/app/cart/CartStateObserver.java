package app.cart;

import androidx.lifecycle.Observer;

import app.shared.SessionViewModel;

/**
 * Passes the id of a post the user unliked on to the activity's post events; kind is stored but not read.
 */
public final class CartStateObserver implements Observer {
    public final SessionViewModel target;
    public final int kind;

    public CartStateObserver(SessionViewModel target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        target.unlikedIds.setValue((Long) value);
    }
}
