/*
 * Gives subclasses the tile's container and preview image as final fields, set once from the views
 * the caller passes in; the zero passed to ViewDataBinding means the tile watches no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a small video tile: its container and preview image.
 */
public abstract class ConstraintImageBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView imageView;

    public ConstraintImageBinding(Object bindingComponent, View root, ConstraintLayout container,
            ImageView imageView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.imageView = imageView;
    }
}
