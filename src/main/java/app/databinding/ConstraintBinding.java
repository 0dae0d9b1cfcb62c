/*
 * Declares a layout made of a constraint container and one image, plus the click-handler slot,
 * with setUser and setClickHandler left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.PostModel;
import app.presenter.ClickPresenter;

public abstract class ConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ImageView image;
    public ClickPresenter mClickHandler;
    /** The video post's name for its preview image. */
    public ImageView preview;


    public ConstraintBinding(Object bindingComponent, View root, ConstraintLayout container, ImageView image) {
        // The 0 means no observable field of the bound data is watched for changes.
        super(bindingComponent, root, 0);
        this.container = container;
        this.image = image;
        this.preview = image;
    }

    public abstract void setUser(PostModel user);

    public abstract void setClickHandler(ClickPresenter clickHandler);

}
