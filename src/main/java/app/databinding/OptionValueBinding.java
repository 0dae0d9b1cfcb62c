package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a product option value row (item_product_option_value): one text view.
 */
public abstract class OptionValueBinding extends ViewDataBinding {
    public final TextView valueView;
    /** OptionValueDelegate's name for the same text view. */
    public final TextView valueText;

    public OptionValueBinding(Object bindingComponent, View root, TextView valueView) {
        super(bindingComponent, root, 0);
        this.valueView = valueView;
        this.valueText = valueView;
    }
}
