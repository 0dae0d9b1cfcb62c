/*
 * Abstract binding base for an order list screen. It holds the RecyclerView and two
 * OrderListViewModel fields, reserves one observable slot, and leaves setItem to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderListViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public OrderListViewModel dataItem;
    /** The cart-list impl's name for its bound list. */
    public OrderListViewModel mItem;
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(OrderListViewModel Item);

}
