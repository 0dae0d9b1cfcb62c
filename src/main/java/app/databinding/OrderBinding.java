/*
 * Abstract binding base for the comment item layout, holding one LinearLayout container. A
 * CommentModel and a click presenter are bound by subclasses through the abstract setters, and
 * inflate delegates to the library with item_comment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import app.model.CommentModel;
import app.presenter.ClickPresenter;

public abstract class OrderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final LinearLayout container;
    public CommentModel orderData;
    public ClickPresenter clickListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    public OrderBinding(Object _bindingComponent, View _root, LinearLayout itemContainerView) {
        // Zero observed fields are declared, so no change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.container = itemContainerView;
    }

    public abstract void setOrderData(CommentModel orderData2);

    public abstract void setListener(ClickPresenter clickListener2);

    public static OrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component selects the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, null);
    }
}
