/*
 * Abstract binding for an order product option switch row. It holds the option model and a
 * nullable Boolean discount flag, and leaves clearDiscount and setItem to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.OrderProductOptionModel;

public abstract class ProductBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public OrderProductOptionModel item;
    public Boolean hasDiscount;

    public ProductBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void clearDiscount();

    public abstract void setItem(OrderProductOptionModel item);

    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component and returns the concrete binding mapped to
        // that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_product_option_switch, root, attachToRoot, null);
    }
}
