/*
 * Abstract binding for a recommended-shop card. It keeps the card's three constraint sections, its
 * inner container and its image, plus a click presenter and a shop model that are set through
 * abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.ShopModel;
import app.presenter.ClickPresenter;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    public static final int NONE = 0;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout container;
    public final ImageView imageView;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout topLayout;
    public ClickPresenter image;
    public ShopModel item;

    public ItemCardBinding2(Object bindingComponent, View root, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, LinearLayout container, ImageView imageView) {
        // Zero observable slots, so this binding watches no observable field inside the shop
        // model.
        super(bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.container = container;
        this.imageView = imageView;
    }

    public abstract void setImage(ClickPresenter item);

    public abstract void setItem(ShopModel item);

    public static ItemCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the recommendation shop layout with the library's default component and returns
        // the concrete binding mapped to that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendation_shop, root, attachToRoot, null);
    }
}
