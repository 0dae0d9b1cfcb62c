/*
 * Shows a paged product search held in BaseViewModel's items, with a grid/list toggle, bookmark
 * lookups and a two-step options dialog. loadProducts cancels the request kept in
 * pager.categoriesLoader and sends searchProducts with queryParams. pageCallback advances the
 * start_id/start_date cursor to the last row and appends the rows; if a failure or onItemsLoaded
 * happens while there are no rows, it raises emptyState. more_event publishes the first options;
 * the next clicks with id 0 share, load a second list or run a session-restored request, depending
 * on isLoading.
 */
package app.filter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.common.SingleLiveEvent;
import app.content.CategoryFetcher;
import app.content.FeedFetcher;
import app.content.IdPager;
import app.content.ListResponseMapper;
import app.content.ResponseMapper;
import app.model.OptionModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.account2.RequestTask;
import app.cart.holder.ItemSource;
import app.imaging.util.ParserHelpers;
import app.navigation.ScreenNavigator;
import network.ResultSubscriber;
import retrofit2.Call;
import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProductListViewModel extends BaseViewModel<ProductModel> {

    /**
     * The row whose id is put into the share link when the first option is picked.
     */
    public int selectedPosition;
    public SingleLiveEvent<Boolean> isGridView = new SingleLiveEvent<>();

    public androidx.databinding.ObservableBoolean gridObservable = new androidx.databinding.ObservableBoolean(true);
    /**
     * Holds the option rows of the dialog, not products.
     */
    public MutableLiveData<List<OptionModel>> productsLiveData;
    public SingleLiveEvent<Boolean> bookmarkResult = new SingleLiveEvent<>();
    public SingleLiveEvent<String> shareLink = new SingleLiveEvent<>();
    public CategoryFetcher pager;
    /**
     * Shared search parameters. pageCallback writes start_id and start_date here, so each
     * loadProducts call continues after the last row received.
     */
    public HashMap<String, Object> queryParams;
    public SingleLiveEvent<ProductModel> selectedProduct = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> selectedProductId = new SingleLiveEvent<>();
    public androidx.databinding.ObservableBoolean loadingState;
    public androidx.databinding.ObservableBoolean emptyState;
    public FeedFetcher repository;
    public IdPager bookmarkRepository;
    public ResultCallback pageCallback;
    /**
     * False while the dialog shows the first menu; set true once the second list has been
     * requested. It decides what a click with id 0 does.
     */
    public boolean isLoading;

    public ProductListViewModel(Application application) {
        super(application);
        isGridView.setValue(Boolean.TRUE);
        loadingState = new androidx.databinding.ObservableBoolean(false);
        emptyState = new androidx.databinding.ObservableBoolean(false);
        productsLiveData = new MutableLiveData<>(new ArrayList<>());
        repository = new FeedFetcher();
        bookmarkRepository = new IdPager();
        queryParams = new HashMap<>();
        pager = new CategoryFetcher();
        new SingleLiveEvent<>();
        pageCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List<ProductModel> data = (List<ProductModel>) o;
                hideLoading();
                if (!data.isEmpty()) {
                    // Takes the cursor from the last row. An empty page leaves the cursor
                    // unchanged.
                    queryParams.put("start_id", ((ProductModel) ParserHelpers.getFromEnd(data, 1)).id);
                    queryParams.put("start_date", ((ProductModel) ParserHelpers.getFromEnd(data, 1)).createdAt);
                }
                addItems(data);
                // loadingState starts false and is set true after every success. refreshItem(0)
                // therefore runs only on the first successful page, and only if that page has
                // rows.
                if (!loadingState.get() && !data.isEmpty()) {
                    refreshItem(0);
                }
                loadingState.set(true);
            }

            @Override
            public void onItemsLoaded(List itemSources) {
                // emptyState is raised only when no rows have been loaded at all.
                hideLoading();
                if (items.getValue().isEmpty()) {
                    emptyState.set(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                if (items.getValue().isEmpty()) {
                    emptyState.set(true);
                }
            }

        };
        loadProducts();
    }

    public void onViewClick(int id) {
        // The retry keeps queryParams, so it continues from the current cursor.
        if (id == R.id.try_again) {
            hideLoading();
            emptyState.set(false);
            loadProducts();
        } else if (id == R.id.search) {
            ScreenNavigator.openFullScreenFragment();
        } else if (id == R.id.view_type) {
            // gridObservable mirrors the event value for the data-bound layout.
            isGridView.setValue(!isGridView.getValue());
            gridObservable.set(isGridView.getValue());
        }
    }

    @Override
    public void loadProducts() {
        showLoading();
        // cancel the page request that is still running
        if (pager.categoriesLoader != null) {
            pager.categoriesLoader.cancel();
        }
        Call observable = App.api.searchProducts(queryParams);
        // The subscriber is stored in pager.categoriesLoader before subscribe runs, so a later
        // loadProducts call can cancel this request.
        observable.enqueue(pager.categoriesLoader = new DataSource<>(observable, pageCallback, ListResponseMapper.PRODUCTS));
    }

    /**
     * Sends a report with the chosen value. On success it opens account home and posts true to
     * bookmarkResult; failures are ignored.
     */
    public void performRequest(String value, Long postId, Long userId) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ScreenNavigator.openAccountHome();
                bookmarkResult.setValue(true);
            }

            @Override
            public void onItemsLoaded(List itemSources) {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        App.api.reportProduct(userId, value, postId).enqueue(new ResultSubscriber(callback, ResponseMapper.EMPTY));
    }

    /**
     * Asks IdPager about the row's id; ItemHandler gets the row and its position to act on the
     * answer.
     */
    public void onCurrentItemChanged(int position) {
        ProductModel item = items.getValue().get(position);
        bookmarkRepository.fetchWithListener(item.id, new ItemHandler(this, item, position));
    }

    /**
     * Linear scan where the last matching row wins. An id not found does nothing.
     */
    public void bookmarkById(Long id) {
        int position = -1;

        List<ProductModel> itemsSnapshot = items.getValue();
        int i = 0;
        for (ProductModel item : itemsSnapshot) {
            if (item.id.equals(id)) {
                position = i;
            }
            i++;
        }
        if (position != -1) {
            onCurrentItemChanged(position);
        }

    }

    @Override
    public ItemSource createFooterItem() {
        return new ProductModel(-1L, null, 0, null, null, false, null, null, null, false, false, 0, 0.0F, null, null, null,
                null, null, 1, null, null, null, null, null, false, null, false, false, false, false);
    }

    @Override
    public ItemSource createLoadingItem() {
        return new ProductModel(-2L, null, 0, null, null, false, null, null, null, false, false, 0, 0.0F, null, null, null,
                null, null, 2, null, null, null, null, null, false, null, false, false, false, false);
    }

    // createLoadingItem's row (view type 2) is the adapter's try-again row, createFooterItem's
    // (view type 1) its progress row.
    @Override
    public final boolean rowHooksSwapped() {
        return true;
    }

    @Override
    public void onItemClick(int id, int position) {
        // The base handling runs before this class's own cases.
        super.onItemClick(id, position);
        if (id == R.id.header) {

            ScreenNavigator.openItemPreview(items.getValue().get(position).shop.id);

        } else if (id == R.id.product_header || id == R.id.name || id == R.id.open_horizontal_product) {

            ScreenNavigator.openItemEdit(items.getValue().get(position).id);

        } else if (id == R.id.search) {
            ScreenNavigator.openFullScreenFragment();

        } else if (id == R.id.bookmark) {
            // Mode 0 of DeferredAction handles the bookmark tap for this row.
            bookmarkRepository.fetchWithListener(items.getValue().get(position).id, new DeferredAction(this, position, 0));

        } else if (id == R.id.more_event) {
            // Resets to the first menu, which has options with ids 1 and 2 and labels from string
            // resources.
            isLoading = false;
            List<OptionModel> options = new ArrayList<>();
            OptionModel.OptionModelBuilder copyLink = new OptionModel.OptionModelBuilderImpl();
            copyLink.id = 1L;
            copyLink.value = context.getResources().getString(R.string.copy_link);
            options.add(new OptionModel(copyLink));
            OptionModel.OptionModelBuilder report = new OptionModel.OptionModelBuilderImpl();
            report.id = 2L;
            report.value = context.getResources().getString(R.string.send_report);
            options.add(new OptionModel(report));
            productsLiveData.setValue(options);
            ScreenNavigator.openFullScreenDialog();

        } else if (id == 0) {
            // Here position is the index of the picked option. Position 0 on the first menu shares
            // the row at selectedPosition.
            if (position == 0 && !isLoading) {

                shareLink.setValue("https://api.shop.example/products/" + items.getValue().get(selectedPosition).id);
                ScreenNavigator.openAccountHome();

            } else if (!isLoading) {

                // isLoading is set first, so the next option click goes to the session-restored
                // request. The list is cleared so the dialog is empty until loadTopList returns.
                isLoading = true;
                productsLiveData.setValue(new ArrayList<>());
                repository.loadTopList(new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        List<OptionModel> items = (List<OptionModel>) o;
                        productsLiveData.setValue(items);
                    }

                    @Override
                    public void onItemsLoaded(List itemSources) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
                return;

            }
            if (isLoading) {
                // Once the second list is showing, a picked option runs mode 1 of DeferredAction
                // after the session is restored.
                App.authManager.restoreSession(new RequestTask(new ResultHandler(this, position), new DeferredAction(this, position, 1)));
            }
        }
    }

    /**
     * Puts a copy of the row at position in its place and publishes the list, so the row is bound
     * again.
     */
    public void refreshItem(int position) {
        // Changes the live list in place and publishes it again; copy() gives the row a new object
        // for the adapter to bind.
        List<ProductModel> rows = items.getValue();
        rows.set(position, rows.get(position).copy());
        items.setValue(rows);
    }
}
