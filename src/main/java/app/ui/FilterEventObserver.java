/*
 * Turns an emitted value into a FilterViewModel.onItemClick call on the fragment's model, choosing
 * the call by kind. Kind 0 takes the position out of an OptionClick and passes 0 as the first
 * argument. Any other kind treats the value as an Integer and passes -6.
 */
package app.ui;

import androidx.lifecycle.Observer;

import ui.text.OptionClick;

public final class FilterEventObserver implements Observer {
    public final FilterFragment fragment;
    public final int kind;

    public FilterEventObserver(FilterFragment filterFragment, int kind) {
        this.kind = kind;
        this.fragment = filterFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                fragment.filterViewModel.onItemClick(0, ((OptionClick) value).position);
                break;
            default:
                // Every kind other than 0 lands here. A value that is not an Integer throws
                // ClassCastException.
                fragment.filterViewModel.onItemClick(-6, (Integer) value);
        }
    }
}
