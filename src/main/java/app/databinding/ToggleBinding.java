/*
 * Abstract binding for a toggle row in a LinearLayout, holding an order product model, a click
 * presenter and a Boolean value, with the refresh, listener and model setters left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.OrderProductModel;
import app.presenter.ClickPresenter;

public abstract class ToggleBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public OrderProductModel mModel;
    public ClickPresenter mAction;
    /**
     * mValue is a boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean mValue;
    public final LinearLayout container;

    public ToggleBinding(Object component, View root, LinearLayout linearLayout) {
        super(component, root, 0);
        this.container = linearLayout;
    }

    public abstract void refreshState();

    public abstract void setListener(ClickPresenter clickPresenter);

    public abstract void setDetailModel(OrderProductModel orderProductModel);
}
