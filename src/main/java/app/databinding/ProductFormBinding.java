package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CartModel;
import app.order.CheckoutViewModel;

/**
 * Base of the cart screen (fragment_cart): product list, action button and the delivery, coupon and
 * error rows. currencyInfo, enabledFlag and pricing stay null until assigned.
 */
public abstract class ProductFormBinding extends ViewDataBinding {
    public final RecyclerView cartProductList;
    // The same list under the name CartFragment reads.
    public final RecyclerView recyclerView;
    public final TextView actionButton;
    public final LinearLayout actionLayout;
    public final TextView countryText;
    public final LinearLayout loadFailedLayout;
    public final LinearLayout couponFailedLayout;
    public final ImageView iconView;
    public CartModel currencyInfo;
    public Boolean enabledFlag;
    public CheckoutViewModel pricing;

    public ProductFormBinding(Object bindingComponent, View root, RecyclerView cartProductList,
            TextView actionButton, LinearLayout actionLayout, TextView countryText, LinearLayout loadFailedLayout,
            LinearLayout couponFailedLayout, ImageView iconView) {
        super(bindingComponent, root, 14);
        this.cartProductList = cartProductList;
        this.recyclerView = cartProductList;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.countryText = countryText;
        this.loadFailedLayout = loadFailedLayout;
        this.couponFailedLayout = couponFailedLayout;
        this.iconView = iconView;
    }

    public abstract void setCurrencyInfo(CartModel currencyInfo);

    public abstract void setPricing(CheckoutViewModel pricing);

    /** Resets enabledFlag and rebinds the amounts that depend on it. */
    public abstract void refreshState();
}
