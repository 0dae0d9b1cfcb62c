/*
 * Abstract binding for a framed image that keeps the ImageView and FrameLayout as final
 * references, tracks no observable slots and leaves setting the ClickPresenter to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;

public abstract class ItemFrameBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageView imageView;
    public final FrameLayout frame;
    public ClickPresenter presenter;

    static {
        ZERO = 0;
    }

    public abstract void setPresenter(ClickPresenter clickPresenter);

    public ItemFrameBinding(Object obj, View view, ImageView imageView, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.frame = frameLayout;
    }
}
