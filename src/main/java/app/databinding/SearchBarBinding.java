/*
 * Binds a search screen to an AttachProductViewModel. Its observable list state controls whether
 * an empty-results text is visible, and its observable query is written into searchInput. Typing
 * flows the other way. A Callbacks watcher, installed on the initial bind, calls onTextChanged.
 * That method rewrites the view model's query parameters and either starts a product search
 * through App.api or resets the results when the text is empty. The list and query observables are
 * registered as local fields 0 and 1, so their changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import retrofit2.Call;
import callback.Callbacks;
import app.content.CategoryFetcher;
import app.content.ResponseMapper;
import app.model.item.ProductModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import product.Product;
import app.ui.viewmodel.AttachProductViewModel;

import java.util.HashMap;
import java.util.List;

public final class SearchBarBinding extends FragmentSearchBinding implements Callbacks.SearchListener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final Callbacks searchCallback;

  // Dirty bits: 0x1 list, 0x2 query, 0x4 viewModel, 0x8 initial bind
  public long mDirtyFlags = -1L;

  public final TextView emptyText;

  static {
    sViewsWithIds.put(R.id.list, 3);
  }

  public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (EditText) bindings[1]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    this.emptyText = (TextView) bindings[2];
    this.emptyText.setTag(null);
    this.searchInput.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Receives this binding as its SearchListener, so text changes reach onTextChanged.
    this.searchCallback = new Callbacks(this);

    synchronized (this) {
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AttachProductViewModel viewModel = this.viewModel;

    // emptyVisible starts as View.VISIBLE and becomes GONE unless the state reports empty. A null
    // view model, list or state therefore hides the text.
    int emptyVisible = 0;
    String queryQuery = null;

    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        ObservableField list = viewModel != null ? viewModel.list : null;
        // Registers the list observable as local field 0, so a new LoadState triggers
        // onFieldChange case 0.
        updateRegistration(0, list);
        LoadState loadState = list != null ? (LoadState) list.get() : null;
        boolean loadStateContentEmpty = loadState != null && loadState.empty;
        dirtyFlags |= loadStateContentEmpty ? 0x20L : 0x10L;
        if (!loadStateContentEmpty) {
          emptyVisible = View.GONE;
        }
      }
      // 0xe covers a query change, a new view model and the initial bind.
      if ((dirtyFlags & 0xeL) != 0) {
        ObservableField query = viewModel != null ? viewModel.query : null;
        updateRegistration(1, query);
        if (query != null) {
          queryQuery = (String) query.get();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.emptyText.setVisibility(emptyVisible);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. Writing
      // back the query that onTextChanged just set therefore does not re-enter the watcher.
      TextViewBindingAdapter.setText(searchInput, queryQuery);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The watcher is installed only once, on the initial bind.
      TextViewBindingAdapter.setTextWatcher(searchInput, searchCallback, null);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelList((ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelQuery((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelList(ObservableField value, int fieldId) {
    // ObservableField reports its changes with field id 0. Other ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelQuery(ObservableField value, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setQuery(AttachProductViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(65);
    requestRebind();
  }

  @Override
  public final void onTextChanged(CharSequence seq) {
    AttachProductViewModel viewModelViewModel = this.viewModel;

    if (viewModelViewModel != null && seq != null) {
      seq.toString();
      String queryTrim = seq.toString();

      // The start_date, start_id and previous query entries are removed before every change, so
      // the next request carries none of the earlier values.
      viewModelViewModel.queryParams.remove("start_date");
      viewModelViewModel.queryParams.remove("start_id");
      viewModelViewModel.queryParams.remove("query");

      // The query field receives the untrimmed text, and the emptiness check also uses it. Only
      // the request parameter is trimmed. Example: "  shoes " is stored as typed and sent as
      // "shoes", while "   " has length 3 and is sent as "".
      viewModelViewModel.query.set(queryTrim);
      if (queryTrim.length() != 0) {
        viewModelViewModel.queryParams.put("query", queryTrim.trim());

        CategoryFetcher repositoryMViewModel = viewModelViewModel.repository;
        HashMap<String, Object> viewModelQueryParams = viewModelViewModel.queryParams;
        ResultCallback listenerFundingListener = viewModelViewModel.listener;

        // Cancel the search that is still running before starting a new one
        DataSource<List<Product>, List<ProductModel>> categoriesLoader = repositoryMViewModel.categoriesLoader;
        if (categoriesLoader != null) {
          categoriesLoader.cancel();
        }

        // Results are cleared and loading is shown before the request starts. The new DataSource
        // is stored on the repository before it is passed to enqueue, so the next keystroke can
        // cancel it.
        viewModelViewModel.clearResults();
        viewModelViewModel.showLoading();
        Call call = App.api.searchProducts(viewModelQueryParams);

        repositoryMViewModel.categoriesLoader = new DataSource<>(
                call, listenerFundingListener,
                ResponseMapper.PRODUCTS);
        call.enqueue(repositoryMViewModel.categoriesLoader);
      } else {
        // Empty text clears the results and calls reload on the view model without sending a
        // search request.
        viewModelViewModel.clearResults();
        viewModelViewModel.reload();
      }
    }
  }
}
