/*
 * Abstract data-binding base for a layout holding one LinearLayout container. It carries a user
 * model and a click presenter, which a concrete subclass binds through the two abstract setters,
 * and inflate hands off to the library with the item_user layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.UserModel;
import app.presenter.ClickPresenter;

public abstract class CartItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final LinearLayout container;
    public UserModel cartItem;
    public ClickPresenter clickListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CartItemBinding2(Object _bindingComponent, View _root, LinearLayout itemContainerView) {
        // The zero tells the library that this binding observes no fields, so no change listeners
        // are registered.
        super(_bindingComponent, _root, 0);
        this.container = itemContainerView;
    }

    public abstract void setListener(ClickPresenter clickListener2);

    public abstract void setCartItem(UserModel cartItem2);

    /**
     * A null component makes inflateInternal use the default binding component, and attachToRoot
     * decides whether the new view is added to root.
     */
    public static CartItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_user, root, attachToRoot, null);
    }
}
