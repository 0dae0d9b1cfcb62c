/*
 * Abstract binding for a shop item row held in one LinearLayout, with a shop model and a click
 * presenter set through abstract setters. The static inflate builds the binding from the item_shop
 * layout and returns whatever binding the data binding runtime creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.ShopModel;
import app.presenter.ClickPresenter;

public abstract class LinearContainerBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public ShopModel mModel;
    public ClickPresenter mAction;
    public final LinearLayout container;

    public LinearContainerBinding(Object component, View root, LinearLayout linearLayout) {
        // Zero observable slots: this base registers no fields for change tracking.
        super(component, root, 0);
        this.container = linearLayout;
    }

    public abstract void setListener(ClickPresenter clickPresenter);

    public abstract void setDetailModel(ShopModel shopModel);

    public static LinearContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root; the result is cast to this
        // type, so item_shop must be bound to a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shop, root, attachToRoot, null);
    }
}
