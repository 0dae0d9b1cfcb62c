/*
 * Abstract binding that pairs a recycler view with the shop products view model; the single
 * observable slot passed to ViewDataBinding lets the subclass watch one observable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.tab.ShopProductsViewModel;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public ShopProductsViewModel viewModel;

    public ListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ShopProductsViewModel item);
}
