/*
 * Backs a paged list with a plain ViewModel. It hands its items and PageState to PagedList, whose
 * default methods do the paging. Three of those defaults are overridden here: each runs the
 * default first and then sets the bound load state.
 */
package viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.cart.holder.ItemSource;
import app.model.bookmark.LoadState;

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

    @Override
    public void showLoading() {
        PagedList.super.showLoading();
        loadState.set(LoadState.ofLoading());
    }

    @Override
    public void appendItems(List<? extends T> page) {
        PagedList.super.appendItems(page);
        // Items is not null here, because the default appendItems has already put a list in place
        // through rows(). An empty list after the page, such as a first page that came back empty,
        // shows not found.
        loadState.set(items.getValue().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
    }

    @Override
    public void onLoadFailed() {
        PagedList.super.onLoadFailed();
        loadState.set(LoadState.ofFailed());
    }
}
