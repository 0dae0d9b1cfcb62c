/*
 * Turns each OptionClick that arrives from the shared list into onItemClick(0, position) on the
 * CartFragment's checkout model. Kind 0 dereferences the value directly; any other kind skips null
 * first.
 */
package app.ui.fragment;

import androidx.lifecycle.Observer;

import ui.text.OptionClick;

public final class ResultObserver implements Observer {
    public final CartFragment fragment;

    public final int kind;

    @Override
    public void onChanged(Object entity) {
        switch (kind) {
            case 0:
                // CartFragment registers this as kind 0 in onHiddenChanged; a null value throws
                // NullPointerException here.
                fragment.cartViewModel.onItemClick(0, ((OptionClick) entity).position);
                break;
            default:
                OptionClick oc = (OptionClick) entity;
                if (oc != null) {
                    fragment.cartViewModel.onItemClick(0, oc.position);
                }
                break;
        }
    }

    public ResultObserver(CartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
