/*
 * Abstract binding for a product info panel with eleven text views, an image and a container. It
 * also has three variables set through abstract setters: a price string, a user model stored as
 * discount, and a menu view model stored as product.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.UserModel;
import app.profile.MenuViewModel;

public abstract class ProductInfoBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView imageView;
    public final TextView brandView;
    public final TextView originView;
    public final TextView rankView;
    public final TextView ratingView;
    public final TextView reviewCountView;
    public final TextView sellerView;
    public final TextView shippingView;
    public final TextView soldView;
    public final TextView stockView;
    public final TextView subtitleView;
    public final TextView titleView;
    public String price;
    public UserModel discount;
    public MenuViewModel product;

    /**
     * The parameter order differs from the field declaration order, with title and subtitle first
     * and container and image last, so callers must match the parameter positions.
     */
    public ProductInfoBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView, TextView rankView, TextView ratingView, TextView reviewCountView, TextView shippingView, TextView soldView, TextView stockView, TextView brandView, TextView sellerView, TextView originView, LinearLayout container, ImageView imageView) {
        // One observable slot is reserved, which lets the subclass watch a single observable among
        // its variables.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rankView = rankView;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
        this.shippingView = shippingView;
        this.soldView = soldView;
        this.stockView = stockView;
        this.brandView = brandView;
        this.sellerView = sellerView;
        this.originView = originView;
        this.container = container;
        this.imageView = imageView;
    }

    public abstract void setPrice(String item);

    public abstract void setProduct(MenuViewModel item);

    public abstract void setDiscount(UserModel item);
}
