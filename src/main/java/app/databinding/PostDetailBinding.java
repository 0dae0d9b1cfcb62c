/*
 * Declares the views of an order layout: a title, a subtitle, a count, an icon and a product list,
 * plus slots for the order status, the click presenter and an enabled flag. Filling them in is
 * left to a concrete subclass through setStatus, setListener and clearState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderModel;
import app.presenter.ClickPresenter;

public abstract class PostDetailBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView subtitle;

    public final RecyclerView productsView;

    public final TextView count;

    public final ImageView icon;
    public OrderModel mStatus;
    public ClickPresenter mListener;
    public Boolean mEnabled;


    public PostDetailBinding(Object bindingComponent, View root, TextView title, TextView subtitle, RecyclerView list, TextView count, ImageView icon) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        // The list parameter is kept under the name productsView.
        this.productsView = list;
        this.count = count;
        this.icon = icon;
    }

    public abstract void setStatus(OrderModel status);

    public abstract void setListener(ClickPresenter listener);

    public abstract void clearState();

}
