package app.cart;

import androidx.lifecycle.Observer;

import app.model.PostModel;
import app.shared.SessionViewModel;

/**
 * Passes a post the user liked on to the activity's post events; kind is stored but not read.
 */
public final class CartToastObserver implements Observer {
    public final SessionViewModel target;
    public final int kind;

    public CartToastObserver(SessionViewModel target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        target.likedPosts.setValue((PostModel) value);
    }
}
