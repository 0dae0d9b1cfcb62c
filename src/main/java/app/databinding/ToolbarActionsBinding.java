/*
 * Abstract binding for a cart product row with three image buttons and a count text, bound to a
 * CartProductModel and a ClickPresenter through abstract setters. The constructor gives every view
 * a second name, and the static inflate builds the binding from the
 * item_cart_product_without_options layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.CartProductModel;
import app.presenter.ClickPresenter;

public abstract class ToolbarActionsBinding extends ViewDataBinding {
    public static final int ACTION_NONE = 0;
    public CartProductModel mModel;
    public ClickPresenter mAction;
    public final ImageButton btn1;
    public final ImageButton btn2;
    public final ImageButton btn3;
    public final TextView textCount;
    // The names the cart row impl binds by: the same buttons, name text, model and action.
    public final ImageButton plusButton;
    public final ImageButton increaseButton;
    public final ImageButton deleteButton;
    public final TextView nameText;
    /**
     * stateModel and actionModel are separate fields from mModel and mAction; nothing here copies
     * one pair into the other.
     */
    public CartProductModel stateModel;
    public ClickPresenter actionModel;

    public ToolbarActionsBinding(Object component, View root, ImageButton buttonView, ImageButton buttonView2, ImageButton buttonView3, TextView textView) {
        // Zero observable slots: this base registers nothing for change tracking.
        super(component, root, 0);
        this.btn1 = buttonView;
        this.btn2 = buttonView2;
        this.btn3 = buttonView3;
        this.textCount = textView;
        // plusButton is btn1, increaseButton is btn2, deleteButton is btn3 and nameText is
        // textCount, matched by the order of the constructor parameters.
        this.plusButton = buttonView;
        this.increaseButton = buttonView2;
        this.deleteButton = buttonView3;
        this.nameText = textView;
    }

    public abstract void setStateModel(CartProductModel cartProductModel);

    public abstract void setActionModel(ClickPresenter clickPresenter);

    public static ToolbarActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root; the returned binding is
        // whatever the runtime creates for that layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_product_without_options, root, attachToRoot, null);
    }
}
