package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.cart.holder.ItemSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list (see PagedList) for view models that need no application.
 */
public abstract class AffiliateViewModel<T extends ItemSource> extends ViewModel implements PagedList<T> {
    public MutableLiveData<List<T>> items = new MutableLiveData<>(new ArrayList<>());
    public final PageState pageState = new PageState();
    /** The page state as the bound layouts observe it. */
    public final androidx.databinding.ObservableField<app.model.bookmark.LoadState> loadState = pageState.loadState;

    @Override
    public MutableLiveData<List<T>> getItemList() {
        return items;
    }

    @Override
    public PageState getPageState() {
        return pageState;
    }
}
