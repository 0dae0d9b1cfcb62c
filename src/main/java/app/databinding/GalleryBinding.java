/*
 * Abstract binding for a layout with two icons, a list and an empty-state layout, with four
 * observed field slots reserved. Each view is reachable under two names, because the constructor
 * gives open, progressView and verifiedShop the same objects as leftIcon, emptyLayout and
 * rightIcon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProductListViewModel;

public abstract class GalleryBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final RecyclerView listView;

    public final LinearLayout emptyLayout;

    public final ImageView rightIcon;

    /**
     * image and viewModel are two separate fields of the same type; assigning one leaves the other
     * as it was.
     */
    public ProductListViewModel image;

    // The names the affiliate program impl binds by: the same views and view model.
    public final ImageView open;

    public final LinearLayout progressView;

    public final ImageView verifiedShop;

    public ProductListViewModel viewModel;

    public GalleryBinding(Object _bindingComponent, View _root, ImageView leftIcon,
                             RecyclerView listView, LinearLayout emptyLayout,
                             ImageView rightIcon) {
        super(_bindingComponent, _root, 4);
        this.leftIcon = leftIcon;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.rightIcon = rightIcon;
        // These are references to the same view objects, so a change made through open,
        // progressView or verifiedShop shows through leftIcon, emptyLayout and rightIcon as well.
        this.open = leftIcon;
        this.progressView = emptyLayout;
        this.verifiedShop = rightIcon;
    }

    public abstract void setViewModel(ProductListViewModel image);


}
