package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cart.holder.ItemSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list (see PagedList) for view models built with the application, whose resources they
 * read through context.
 */
public abstract class BaseViewModel<T extends ItemSource> extends AndroidViewModel implements PagedList<T> {
    public MutableLiveData<List<T>> items = new MutableLiveData<>(new ArrayList<>());
    /** The same rows under the name the product lists read them by. */
    public final MutableLiveData<List<T>> products = items;
    public final PageState pageState = new PageState();
    /** The page state as the bound layouts observe it. */
    public final androidx.databinding.ObservableField<app.model.bookmark.LoadState> loadState = pageState.loadState;
    public final Context context;
    public final Application application;

    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
        this.context = application;
    }

    @Override
    public MutableLiveData<List<T>> getItemList() {
        return items;
    }

    @Override
    public PageState getPageState() {
        return pageState;
    }
}
