/*
 * Abstract binding for the item_order_product_with_options layout, exposing its container and
 * option list. It holds an enabled flag, an OrderProductModel filter and a ClickPresenter, and
 * observes no field slots. Subclasses implement the setters and clearFilters, and inflate creates
 * an instance from the layout without a binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.model.ShopModel;
import app.model.OrderProductModel;
import app.presenter.ClickPresenter;

public abstract class FilterBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final RecyclerView optionList;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean enabled;

    public OrderProductModel filter;

    public static final int DEFAULT_MODE =
            0;

    public ClickPresenter info;

    public FilterBinding(Object _bindingComponent, View _root,
                            LinearLayout container, RecyclerView optionList) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.optionList = optionList;
    }

    public abstract void setFilter(OrderProductModel filter);

    public abstract void setInfo(ClickPresenter info);

    public abstract void clearFilters();


    public static FilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_product_with_options, root, attachToRoot, null);
    }
}
