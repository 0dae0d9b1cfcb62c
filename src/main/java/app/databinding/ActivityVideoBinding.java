/*
 * Abstract binding for a layout with a thumbnail and a play icon inside a ConstraintLayout, plus a
 * ProductModel and a ClickPresenter that subclasses receive through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;
import app.model.item.ProductModel;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageView playIcon;
    public final ImageView thumbnail;
    public final ConstraintLayout root;
    // The names the affiliate program product impl binds by: the same thumbnail and icon.
    public final ImageView image;
    public final ImageView bookmarkButton;
    public ProductModel viewModel;
    public ClickPresenter presenter;

    static {
        ZERO = 0;
    }

    public ActivityVideoBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2) {
        // Only two image views come in, so thumbnail and image name one view, and playIcon and
        // bookmarkButton name another; no observable slots are tracked.
        super(obj, view, 0);
        this.root = constraintLayout;
        this.thumbnail = imageView;
        this.playIcon = imageView2;
        this.image = imageView;
        this.bookmarkButton = imageView2;
    }

    public abstract void setPresenter(ClickPresenter clickPresenter);

    public abstract void setViewModel(ProductModel productModel);
}
