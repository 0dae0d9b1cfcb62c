/*
 * Base binding for a cart product row: subclasses bind a CartProductModel given through setItem,
 * and inflate creates the row from item_cart_product.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.CartProductModel;

/**
 * Base of a cart product row (item_cart_product). item stays null until setItem assigns it.
 */
public abstract class SingleItemBinding extends ViewDataBinding {
    public CartProductModel item;

    public SingleItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(CartProductModel item);

    /**
     * The cast to this type fails with a ClassCastException unless item_cart_product maps to a
     * subclass.
     */
    public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_product, root, attachToRoot, null);
    }
}
