/*
 * Abstract binding for a profile screen. It keeps the name text, container, list, footer and
 * avatar as final references. It also holds a login flag, an OrderModel and an
 * OrderDetailViewModel, which subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderModel;
import app.order.OrderDetailViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final LinearLayout container;
    public final LinearLayout footer;
    public final RecyclerView listView;
    public final TextView nameView;
    public Boolean isLoggedIn;
    public OrderModel profile;
    public OrderDetailViewModel settings;
    /** The order impl's names: the shop row, its verified badge, the action button and the retry row. */
    public LinearLayout shopLayout;
    public ImageView verifiedIcon;
    public TextView actionButton;
    public LinearLayout retryLayout;

    public abstract void setOnLogout();

    public abstract void setProfile(OrderModel orderModel);

    public abstract void setSettings(OrderDetailViewModel orderDetailViewModel);

    public FragmentProfileBinding(Object obj, View view, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, LinearLayout linearLayout2, ImageView imageView) {
        // Three observable slots are tracked. The four non-final fields alias views passed here:
        // shopLayout is container, verifiedIcon is avatarView, actionButton is nameView and
        // retryLayout is footer. Assigning one of them later breaks that alias.
        super(obj, view, 3);
        this.nameView = textView;
        this.container = linearLayout;
        this.listView = recyclerView;
        this.footer = linearLayout2;
        this.avatarView = imageView;
        this.shopLayout = linearLayout;
        this.verifiedIcon = imageView;
        this.actionButton = textView;
        this.retryLayout = linearLayout2;
    }
}
