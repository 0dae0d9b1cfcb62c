/*
 * Holds the views of the cart item layout and the slots for its cart model and click presenter,
 * and leaves the binding logic to a concrete subclass. inflate is the entry point: it inflates
 * R.layout.item_cart through the data-binding library, which builds the binding for that layout
 * and returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.model.CartModel;
import app.presenter.ClickPresenter;

public abstract class CommentBinding extends ViewDataBinding {

    public final ImageButton button;

    public final TextView title;

    public final RecyclerView list;

    /** CartSectionDelegate's name for the same product list. */
    public final RecyclerView productList;

    public final TextView subtitle;

    public final ImageView image;
    public CartModel mComment;
    public ClickPresenter mListener;


    public CommentBinding(Object bindingComponent, View root, ImageButton button, TextView title, RecyclerView list, TextView subtitle, ImageView image) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.title = title;
        this.list = list;
        this.productList = list;
        this.subtitle = subtitle;
        this.image = image;
    }

    public abstract void setComment(CartModel comment);

    public abstract void setListener(ClickPresenter listener);

    /**
     * attachToRoot keeps its LayoutInflater meaning, so the view is added to root only when it is
     * true; the final null selects the default binding component.
     */
    public static CommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, null);
    }
}
