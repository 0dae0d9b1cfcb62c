/*
 * Abstract binding that holds one image view and a click presenter item; it reserves no observable
 * slots, and a subclass implements setItem to bind the presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;

public abstract class ImageItemBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public final ImageView imageView;
    public ClickPresenter item;

    public ImageItemBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setItem(ClickPresenter item);
}
