package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.item.ProductOptionModel;

/**
 * Product option detail with no exposed views and no observed fields; the view model reaches the
 * layout only through setViewModel.
 */
public abstract class DetailBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public ProductOptionModel viewModel;

    public DetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(ProductOptionModel item);
}
