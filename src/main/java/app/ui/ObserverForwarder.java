/*
 * Forwards each emitted value into a SingleLiveEvent. Kind 0 expects an Integer and every other
 * kind expects an OptionClick. A value of the wrong type throws ClassCastException before setValue
 * is reached.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.common.SingleLiveEvent;
import ui.text.OptionClick;

public final class ObserverForwarder implements Observer {
    public final SingleLiveEvent target;
    public final int kind;

    public ObserverForwarder(SingleLiveEvent target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                target.setValue((Integer) value);
                break;
            default:
                target.setValue((OptionClick) value);
        }
    }
}
