/*
 * Abstract binding base holding one RecyclerView and the ShopViewModel supplied through setList;
 * the super call reserves one observable local field for implementations.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.ShopViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public ShopViewModel list;

    public BaseListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setList(ShopViewModel list);
}
