/*
 * Abstract binding base with a query EditText and a result RecyclerView, holding a SearchViewModel
 * that subclasses bind through setSearchState.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.SearchViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final EditText queryField;
    public final RecyclerView resultList;
    public SearchViewModel searchState;

    public SearchBinding2(Object _bindingComponent, View _root, RecyclerView recyclerViewView, EditText queryFieldView) {
        // One observed-field slot is reserved for a subclass, and the recyclerViewView argument is
        // stored as resultList.
        super(_bindingComponent, _root, 1);
        this.resultList = recyclerViewView;
        this.queryField = queryFieldView;
    }

    public abstract void setSearchState(SearchViewModel searchState2);
}
