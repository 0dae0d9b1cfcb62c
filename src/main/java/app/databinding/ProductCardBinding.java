/*
 * Abstract binding for the item_media_post layout. It exposes the container, the card, the content
 * and footer layouts, the favorite, share and delete buttons, a badge layout, a thumbnail and a
 * title. It holds a ClickPresenter and a PostModel and observes no field slots. Subclasses apply
 * info and detail through the setters, and inflate creates an instance from the layout without a
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.PostModel;
import app.presenter.ClickPresenter;

public abstract class ProductCardBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final CardView card;

    public final LinearLayout contentLayout;

    public final ImageButton favoriteButton;

    public final ImageButton shareButton;

    public final ImageButton deleteButton;

    public final RelativeLayout badgeLayout;

    public final ImageView thumbnail;

    public final TextView titleView;

    public final LinearLayout footerLayout;

    public ClickPresenter info;

    public static final int DEFAULT_MODE =
            0;

    public PostModel detail;

    /**
     * Every view field is final and set only here, so the references stay fixed for the binding's
     * lifetime; the arguments are stored in the order given.
     */
    public ProductCardBinding(Object _bindingComponent, View _root,
                                 LinearLayout container, CardView card, LinearLayout contentLayout,
                                 ImageButton favoriteButton, ImageButton shareButton,
                                 ImageButton deleteButton, RelativeLayout badgeLayout,
                                 ImageView thumbnail, TextView titleView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.card = card;
        this.contentLayout = contentLayout;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.badgeLayout = badgeLayout;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
    }

    public abstract void setInfo(ClickPresenter info);

    public abstract void setDetail(PostModel detail);


    /**
     * Returns the binding generated for item_media_post, typed as this class; attachToRoot decides
     * whether the new view is added to root.
     */
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_post, root, attachToRoot, null);
    }
}
