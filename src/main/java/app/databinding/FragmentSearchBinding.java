/*
 * Abstract binding for a search screen that holds the result list and the input field, plus two
 * AttachProductViewModel fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.AttachProductViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final RecyclerView resultList;
    public final EditText searchInput;
    public AttachProductViewModel query;
    // The name the product search impl keeps the view model under.
    public AttachProductViewModel viewModel;

    public abstract void setQuery(AttachProductViewModel attachProductViewModel);

    public FragmentSearchBinding(Object obj, View view, RecyclerView recyclerView, EditText editText) {
        // Two observable slots are tracked; setQuery is the only setter declared, and nothing in
        // this class copies query into viewModel.
        super(obj, view, 2);
        this.resultList = recyclerView;
        this.searchInput = editText;
    }
}
