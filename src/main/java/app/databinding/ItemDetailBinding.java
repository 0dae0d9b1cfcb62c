package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.OrderProductModel;

/**
 * Base of an order product row (item_order_product). product stays null until setProduct assigns it.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    public OrderProductModel product;
    public Boolean selected;

    public ItemDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setProduct(OrderProductModel product);

    /** Resets selected and rebinds the price. */
    public abstract void clearSelection();

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, null);
    }
}
