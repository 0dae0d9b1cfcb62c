/*
 * Abstract binding for a layout with one RecyclerView, carrying a ProductOptionModel item that a
 * subclass sets through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.item.ProductOptionModel;

public abstract class ProductListBinding3 extends ViewDataBinding {

    public static final int NONE = 0;

    public final RecyclerView list;
    public ProductOptionModel item;

    public ProductListBinding3(Object bindingComponent, View root, RecyclerView localFieldId) {
        super(bindingComponent, root, 0);
        this.list = localFieldId;
    }

    public abstract void setItem(ProductOptionModel item);
}
