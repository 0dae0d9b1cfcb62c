/*
 * Abstract data-binding base for a filter screen. It holds final references to the title, the
 * category and country containers and labels, the price label, the query input and the clear and
 * apply buttons. It also holds the FilterViewModel that an implementation receives through
 * setData. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filter.FilterViewModel;

public abstract class BaseContentBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout categoriesContainer;
    public final LinearLayout countriesContainer;
    public final TextView categoriesLabel;
    public final TextView countriesLabel;
    public final TextView priceLabel;
    public final EditText queryInput;
    public final ImageButton clearButton;
    public final ImageButton applyButton;
    public final TextView applyLabel;
    /**
     * Non-final so the model can be replaced after construction; setData is the declared way to
     * supply it.
     */
    public FilterViewModel data;

    public BaseContentBinding(Object _bindingComponent, View _root, TextView titleText, LinearLayout categoriesContainer, LinearLayout countriesContainer, TextView categoriesLabel, TextView countriesLabel, TextView priceLabel, EditText queryInput, ImageButton clearButton, ImageButton applyButton, TextView applyLabel) {
        // The third argument is the number of observable local fields the base class tracks, so
        // twelve slots are reserved here.
        super(_bindingComponent, _root, 12);
        this.titleText = titleText;
        this.categoriesContainer = categoriesContainer;
        this.countriesContainer = countriesContainer;
        this.categoriesLabel = categoriesLabel;
        this.countriesLabel = countriesLabel;
        this.priceLabel = priceLabel;
        this.queryInput = queryInput;
        this.clearButton = clearButton;
        this.applyButton = applyButton;
        this.applyLabel = applyLabel;
    }

    public abstract void setData(FilterViewModel data);
}
