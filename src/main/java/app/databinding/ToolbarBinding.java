/*
 * Abstract binding for the item_cart_product_with_options layout, exposing close and search
 * buttons, a label and a result list. It holds a CartProductModel state and a ClickPresenter and
 * observes no field slots. Subclasses implement setState and setInfo, and inflate builds an
 * instance from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.model.CartProductModel;
import app.presenter.ClickPresenter;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final ImageButton searchButton;

    public final TextView labelView;

    public final RecyclerView resultList;

    public CartProductModel state;

    public static final int DEFAULT_STATE =
            0;

    public ClickPresenter info;

    public ToolbarBinding(Object _bindingComponent, View _root,
                             ImageButton closeButton, ImageButton searchButton, TextView labelView,
                             RecyclerView resultList) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.labelView = labelView;
        this.resultList = resultList;
    }

    public abstract void setState(CartProductModel state);

    public abstract void setInfo(ClickPresenter info);


    /**
     * attachToRoot controls whether the inflated view is added to root; no binding component is
     * passed.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_product_with_options, root, attachToRoot, null);
    }
}
