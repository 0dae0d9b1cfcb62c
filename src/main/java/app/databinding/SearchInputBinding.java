/*
 * Abstract binding for a search bar with a back button, a clear button and an EditText, bound to
 * an AffiliateShareViewModel through an abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.profile.AffiliateShareViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {
    public AffiliateShareViewModel viewModel;
    public final ImageButton backButton;
    public final ImageView clearButton;
    public final EditText searchInput;

    public SearchInputBinding(Object component, View root, ImageButton buttonView, ImageView buttonView2, EditText inputView) {
        // Two observable slots, which the concrete binding uses for the view model's imageUrl and
        // content fields.
        super(component, root, 2);
        this.backButton = buttonView;
        this.clearButton = buttonView2;
        this.searchInput = inputView;
    }

    public abstract void setViewModel(AffiliateShareViewModel affiliateShareViewModel);
}
