/*
 * Abstract binding base for a container with previous and next buttons, a counter text and a
 * caption text, holding a PostModel and a click presenter. Subclasses implement the setters for
 * the listener, the gallery and a ShopModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.PostModel;
import app.model.ShopModel;
import app.presenter.ClickPresenter;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView captionView;
    public final LinearLayout container;
    public final TextView counterView;
    public final ImageButton nextButton;
    public final ImageButton prevButton;
    public PostModel gallery;
    public ClickPresenter clickListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Subclasses must pass the views in this order: container, previous, next, counter, caption.
     */
    public ToolbarBinding2(Object _bindingComponent, View _root, LinearLayout containerView, ImageButton prevButtonView, ImageButton nextButtonView, TextView counterViewView, TextView captionViewView) {
        // Zero observed fields are declared, so no change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.container = containerView;
        this.prevButton = prevButtonView;
        this.nextButton = nextButtonView;
        this.counterView = counterViewView;
        this.captionView = captionViewView;
    }

    public abstract void setListener(ClickPresenter clickListener2);

    public abstract void setGallery(PostModel gallery2);

    public abstract void setShop(ShopModel details);
}
