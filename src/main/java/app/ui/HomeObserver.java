/*
 * Reacts to HomeFragment's LiveData by kind. Kind 0 sends a click position to onItemClick. Kind 1
 * handles a currency change by rebuilding the item list from copies. Kind 2 applies new filter
 * parameters by cancelling any pending page load, clearing the list and sending a fresh search.
 * Any other kind copies a share link to the clipboard and shows CopiedSnackbar. Every branch works
 * on the fragment's homeViewModel or its activity, so the fragment must still be attached.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.content.CategoryFetcher;
import app.content.ResponseMapper;
import app.filter.ProductListViewModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import product.Product;
import ui.text.CopiedSnackbar;
import ui.text.OptionClick;

public final class HomeObserver implements Observer {
    public final HomeFragment homeFragment;
    public final int kind;

    public HomeObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                onItemClickEvent((OptionClick) value);
                break;
            case 1:
                bindingAdapter((Boolean) value);
                break;
            case 2:
                filterOptionsChanged((HashMap) value);
                break;
            default:
                share((String) value);
        }
    }

    private void share(String value) {
        ClipboardManager clipboard = (ClipboardManager) this.homeFragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "URL" is the clip's label, and the emitted string is its text.
        ClipData clip = ClipData.newPlainText("URL", value);
        clipboard.setPrimaryClip(clip);
        CopiedSnackbar.show((AppCompatActivity) this.homeFragment.requireActivity());
    }

    private void filterOptionsChanged(HashMap queryParams) {
        ProductListViewModel productsViewModel = this.homeFragment.homeViewModel;
        // The emitted map itself is stored and then edited in place, so the LiveData's current
        // value also gets start_id 0 and loses start_date.
        productsViewModel.queryParams = queryParams;
        // A new search always starts with start_id 0 and no start_date, whatever the previous
        // paging had set.
        queryParams.put("start_id", 0);
        queryParams.remove("start_date");
        productsViewModel.loadingState.set(false);
        productsViewModel.emptyState.set(false);
        CategoryFetcher response = productsViewModel.pager;
        ResultCallback callback = productsViewModel.pageCallback;
        DataSource<List<Product>, List<ProductModel>> source = response.categoriesLoader;
        // A page request still in progress is cancelled before the list is cleared. The loader is
        // null when no request has been made yet.
        if (source != null) source.cancel();
        productsViewModel.clearItems();
        productsViewModel.selectedPosition = 0;
        productsViewModel.showLoading();
        Call post = App.api.searchProducts(queryParams);
        // The loader is stored before enqueue, so the next filter change can find and cancel it.
        response.categoriesLoader = new DataSource<>(post, callback, ResponseMapper.INSTANCE);
        // Retrofit's enqueue runs the request asynchronously. The DataSource receives the response
        // and passes it on with pageCallback and ResponseMapper.
        post.enqueue(response.categoriesLoader);
        System.out.println(queryParams);

    }

    private void onItemClickEvent(OptionClick event) {
        this.homeFragment.homeViewModel.onItemClick(0, event.position);
    }

    private void bindingAdapter(Boolean screenLocked) {
        // Unboxing a null Boolean throws NullPointerException. Only true does any work, and false
        // is ignored.
        if (screenLocked) {
            ProductListViewModel productsViewModel = this.homeFragment.homeViewModel;
            List<ProductModel> copy = new ArrayList<>();
            // items must already hold a non-null list, or the loop throws NullPointerException.
            List<ProductModel> models = (List<ProductModel>) productsViewModel.items.getValue();
            for (ProductModel model : models) {
                copy.add(model.copy());
            }
            productsViewModel.items.setValue(copy);
            // The copies equal the models (same fields), so the diff keeps the rows: redraw them
            // all, as the bookmarks grid does, for the new currency's prices.
            this.homeFragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


}
