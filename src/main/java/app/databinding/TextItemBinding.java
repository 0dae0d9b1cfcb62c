/*
 * Declares a layout with one text view and slots for a shop model and a shop view model, bound by
 * a concrete subclass. The 1 passed up allows one observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ShopModel;
import app.model.tab.ShopViewModel;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView textView;
    // The same view under the name the shop info binding uses: the try_again view.
    public final TextView retryView;
    public ShopModel item;
    public ShopViewModel author;


    public TextItemBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
        this.retryView = textView;
    }

    public abstract void setItem(ShopModel item);

    public abstract void setAuthor(ShopViewModel author);

}
