/*
 * Abstract binding for a cart product option text row that holds the option model; its static
 * inflate builds the layout and returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.item.ProductOptionModel;

public abstract class DetailBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public ProductOptionModel viewModel;

    public DetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(ProductOptionModel item);

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing null as the component makes the library use its default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_product_opion_text, root, attachToRoot, null);
    }
}
