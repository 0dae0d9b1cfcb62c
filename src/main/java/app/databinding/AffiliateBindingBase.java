/*
 * Holds the views of the affiliate program search screen for the generated subclass that binds
 * them. These are the search bar with its input and back icon, the category and location filters
 * with their clear buttons, the title and the program list. setViewModel is the one entry through
 * which the screen hands the view model to the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.AffiliateProgramViewModel;

/**
 * Base of the available affiliate programs screen: search bar, category and location filters and the
 * program list. viewModel stays null until setViewModel assigns it.
 */
public abstract class AffiliateBindingBase extends ViewDataBinding {
    public final LinearLayout searchLayout;
    public final RecyclerView affiliateProgramList;
    public final ImageView searchBackIcon;
    public final LinearLayout searchButtonLayout;
    public final TextView categoryText;
    public final TextView locationText;
    public final TextView titleText;
    public final EditText searchInput;
    public final ImageButton clearCategoryButton;
    public final ImageButton clearCountryButton;
    public AffiliateProgramViewModel viewModel;

    public AffiliateBindingBase(Object bindingComponent, View root, LinearLayout searchLayout,
            RecyclerView affiliateProgramList, ImageView searchBackIcon, LinearLayout searchButtonLayout,
            TextView categoryText, TextView locationText, TextView titleText, EditText searchInput,
            ImageButton clearCategoryButton, ImageButton clearCountryButton) {
        // Seven observable slots are reserved for the subclass's registrations of bound values.
        super(bindingComponent, root, 7);
        this.searchLayout = searchLayout;
        this.affiliateProgramList = affiliateProgramList;
        this.searchBackIcon = searchBackIcon;
        this.searchButtonLayout = searchButtonLayout;
        this.categoryText = categoryText;
        this.locationText = locationText;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.clearCategoryButton = clearCategoryButton;
        this.clearCountryButton = clearCountryButton;
    }

    public abstract void setViewModel(AffiliateProgramViewModel viewModel);
}
