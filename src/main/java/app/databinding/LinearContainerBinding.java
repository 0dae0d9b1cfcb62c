package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.ShopModel;
import app.presenter.ClickPresenter;

/**
 * Shop container bound to a shop model and a click presenter. It watches no observable fields.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public ShopModel mModel;
    public ClickPresenter mAction;
    public final LinearLayout container;

    public LinearContainerBinding(Object component, View root, LinearLayout linearLayout) {
        super(component, root, 0);
        this.container = linearLayout;
    }

    public abstract void setAction(ClickPresenter clickPresenter);

    public abstract void setModel(ShopModel shopModel);
}
