/*
 * Turns any change it observes into a true value on a CartViewModel's refreshSignal. CartFragment
 * uses it to forward the checkout model's done events.
 */
package app.ui.fragment;

import androidx.lifecycle.Observer;

import viewmodel.CartViewModel;

public final class BooleanObserver implements Observer {
    public final CartViewModel cartModel;

    public final int kind;

    @Override
    public void onChanged(Object entity) {
        // Both branches do the same thing, so neither kind nor the incoming value changes the
        // result.
        switch (kind) {
            case 0:
                cartModel.refreshSignal.setValue(true);
                break;
            default:
                cartModel.refreshSignal.setValue(true);
                break;
        }
    }

    public BooleanObserver(CartViewModel cartModel, int kind) {
        this.kind = kind;
        this.cartModel = cartModel;
    }

}
