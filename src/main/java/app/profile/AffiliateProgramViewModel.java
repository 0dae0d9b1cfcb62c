/*
 * Drives an affiliate program search screen: a paged program list that can be filtered by a
 * country and a category picked from lists. Each list request waits for
 * App.authManager.restoreSession and runs in SearchPageCallback. loadMore, which the constructor
 * also calls, uses mode 1 to fetch the page after lastProductId. The search button uses mode 0,
 * which resets lastProductId and clears the list. Both deliver to productCallback, which moves
 * lastProductId and passes the page to showItems. The two pickers share filterItems and
 * filterType: onClick opens one and fills filterItems, and onItemClick with id 0 copies the chosen
 * option into that filter and closes the picker.
 */
package app.profile;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.account2.RequestTask;
import app.listener.CartActionListener;
import app.cart.holder.ItemSource;
import app.common.SingleLiveEvent;
import app.content.FavoritesRequester;
import app.content.ListEventHandler;
import app.content.ListFetchers;
import app.model.AffiliateProgramModel;
import app.model.CategoryModel;
import app.model.CountryModel;
import app.model.OptionModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.navigation.ScreenNavigator;
import app.routing.SheetRoute;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.routing.PopRoute;
import app.routing.PopRoute;
import app.routing.DismissSheet;
import app.picker.CategoryPickerFragment;
import app.picker.CountryPickerFragment;
import app.player.model.NavigationAction;
import viewmodel.BaseViewModel;

public final class AffiliateProgramViewModel extends BaseViewModel<AffiliateProgramModel>
        implements CartActionListener {

    public ListFetchers filterRepository;
    /**
     * Options the open picker shows. The list is emptied when a picker opens, then filled in place
     * by the load callback and posted again. Positions in it are what onItemClick receives with id
     * 0.
     */
    public MutableLiveData<List<OptionModel>> filterItems;
    public FavoritesRequester productRepository;
    /**
     * Paging cursor: the id of the last program received. A new search sets it to 0 before its
     * first request.
     */
    public Long lastProductId;
    /**
     * Which picker was opened last, "country" or "category". The load callbacks compare against
     * it, so options that arrive after the other picker was opened are dropped. onItemClick uses
     * it to know which filter a chosen option sets.
     */
    public String filterType;
    /**
     * Shared by both SearchPageCallback modes, so a fresh search and a further page are handled
     * the same way.
     */
    public ResultCallback productCallback;

    public ObservableBoolean searchBarExpanded;
    /**
     * SearchPageCallback reads this as the page size text. The chosen country's name goes to
     * anywhereLabel instead.
     */
    public ObservableField<String> countryLabel;
    public ObservableBoolean categoryFilterVisible;
    /**
     * Chosen country filter, or null for none; it is passed as is to the search request.
     */
    public Long countryId;

    public ObservableBoolean countryFilterVisible;
    /**
     * Chosen category filter, or null for none; it is passed as is to the search request.
     */
    public Long categoryId;
    public SingleLiveEvent<Boolean> searchEvent;
    public SingleLiveEvent<AffiliateProgramModel> productEvent;
    public SingleLiveEvent<Boolean> openPageEvent;

    public ObservableField<String> anywhereLabel;
    public ObservableField<String> categoryLabel;

    public AffiliateProgramViewModel(Application application) {
        super(application);

        this.productRepository = new FavoritesRequester();
        this.filterRepository = new ListFetchers();

        this.filterItems = new MutableLiveData<>();
        this.searchBarExpanded = new ObservableBoolean(false);
        this.countryLabel = new ObservableField<>();
        this.anywhereLabel = new ObservableField<>();
        this.categoryLabel = new ObservableField<>();
        this.countryFilterVisible = new ObservableBoolean(false);
        this.categoryFilterVisible = new ObservableBoolean(false);
        this.searchEvent = new SingleLiveEvent<>();
        this.productEvent = new SingleLiveEvent<>();
        this.openPageEvent = new SingleLiveEvent<>();
        this.productCallback = new ResultCallback() {

            @Override
            public final void onItemsLoaded(List errorList) {
                // Both failure paths put the list into its error state. The server's error list is
                // also handed to ErrorBuilder with code 108 added.
                AffiliateProgramViewModel.this.showError();
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.from(errorList);
                errorBuilder.addCode(108);
                errorBuilder.show();
            }

            @Override
            public final void onSuccess(Object obj) {
                List list = (List) obj;
                if (!list.isEmpty()) {
                    // lastProductId is taken from the last item of the page. An empty page keeps
                    // the previous value.
                    AffiliateProgramViewModel.this.lastProductId = ((AffiliateProgramModel) list.get(list.size() - 1)).id;
                }
                AffiliateProgramViewModel.this.showItems(list);
            }

            @Override
            public final void onError(Throwable th) {
                AffiliateProgramViewModel.this.showError();
            }
        };
        // The first page is requested as soon as the view model exists, so no filter is set for
        // it: countryId and categoryId are still null.
        this.loadMore();
    }

    public final void onClick(int i) {
        if (i == R.id.affiliate_program_search_bar) {
            this.searchBarExpanded.set(!this.searchBarExpanded.get());
        } else if (i == R.id.country) {
            // The country picker opens full screen, replacing the current fragment and kept on the
            // back stack, so onItemClick can pop it once an option is picked.
            FragmentRequest.Builder newFragmentRequest = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).newFragmentRequest();
            newFragmentRequest.fragmentClass = CountryPickerFragment.class;
            newFragmentRequest.addToBackStack = true;
            newFragmentRequest.containerId = R.id.full_screen;
            newFragmentRequest.replace = true;
            LiveDataCache.appendEntry(newFragmentRequest.build());
            // Starts from an empty list, so the picker does not keep the other picker's options
            // while these load.
            this.filterItems.postValue(new ArrayList());
            this.filterType = "country";
            // Failures are ignored here, and the picker's list stays empty.
            this.filterRepository.loadSummaries(new ResultCallback() {

                @Override
                public final void onItemsLoaded(List errorList) {
                }

                @Override
                public final void onError(Throwable th) {
                }

                @Override
                public final void onSuccess(Object obj) {
                    List<CountryModel> affiliateProgramModels = (List) obj;
                    if ("country".equals(AffiliateProgramViewModel.this.filterType)) {
                        for (CountryModel CountryModel : affiliateProgramModels) {
                            // Each option is appended to the live list object itself. The single
                            // post after the loop then notifies observers once.
                            List<OptionModel> value = AffiliateProgramViewModel.this.filterItems.getValue();
                            OptionModel.OptionModelBuilder builder = OptionModel.builder();
                            builder.id = CountryModel.id;
                            OptionModel.OptionModelBuilderImpl builderImpl = ((OptionModel.OptionModelBuilderImpl) builder);
                            builderImpl.value = CountryModel.name;
                            value.add(new OptionModel(builderImpl));
                        }
                        MutableLiveData<List<OptionModel>> mutableLiveData = AffiliateProgramViewModel.this.filterItems;
                        mutableLiveData.postValue(mutableLiveData.getValue());
                        return;
                    }
                }
            });
        } else if (i == R.id.category) {
            // The category picker opens as a sheet rather than a full screen fragment; onItemClick
            // dismisses it by its class name tag.
            SheetRoute.Builder builder2 = FragmentRouter.forActivity(MainActivity.class.getCanonicalName())
                    .newCategoryRequest();
            builder2.sheetClass = CategoryPickerFragment.class;
            LiveDataCache.appendEntry(builder2.build());
            this.filterItems.postValue(new ArrayList());
            this.filterType = "category";
            // Same pattern as the country branch, but over the category feed and guarded by
            // "category".
            this.filterRepository.loadFeed(new ResultCallback() {

                @Override
                public final void onItemsLoaded(List errorList) {
                }

                @Override
                public final void onError(Throwable th) {
                }

                @Override
                public final void onSuccess(Object obj) {
                    List<CategoryModel> affiliateProgramModels = (List) obj;
                    if ("category".equals(AffiliateProgramViewModel.this.filterType)) {
                        for (CategoryModel categoryModel : affiliateProgramModels) {
                            List<OptionModel> value = AffiliateProgramViewModel.this.filterItems.getValue();
                            OptionModel.OptionModelBuilder builder = OptionModel.builder();
                            builder.id = categoryModel.id;
                            OptionModel.OptionModelBuilderImpl builderImpl = ((OptionModel.OptionModelBuilderImpl) builder);
                            builderImpl.value = categoryModel.name;
                            value.add(new OptionModel(builderImpl));
                        }
                        MutableLiveData<List<OptionModel>> mutableLiveData = AffiliateProgramViewModel.this.filterItems;
                        mutableLiveData.postValue(mutableLiveData.getValue());
                        return;
                    }
                }
            });
        } else if (i == R.id.remove_category) {
            // Clearing a filter sets its label back to the "all" text and its id to null. The list
            // is not reloaded here; the next search runs without that filter.
            this.categoryFilterVisible.set(false);
            this.categoryLabel.set(this.application.getString(R.string.all_category));
            this.categoryId = null;
        } else if (i == R.id.remove_country) {
            this.countryFilterVisible.set(false);
            this.anywhereLabel.set(this.application.getString(R.string.anywhere));
            this.countryId = null;
        } else if (i == R.id.affiliate_program_search) {
            // The search button restarts paging: SearchPageCallback mode 0 sets lastProductId to
            // 0, clears the list and requests the first page with the current filters.
            this.searchEvent.postValue(true);
            App.authManager.restoreSession(
                    new RequestTask(new SearchPageCallback(this, 0), NavigationAction.stopAction));
        } else if (i == R.id.open_affiliate_program_page) {
            this.openPageEvent.postValue(true);
        }

    }

    @Override
    public final void onNestedItemClick(int i, int i2, int i3) {
        // i2 is the program's row and i3 the index in that program's products list; the product at
        // that index is the one opened.
        if (i == R.id.open_horizontal_product) {
            ScreenNavigator.openItemEdit(this.items.getValue().get(i2).products.get(i3).id);
        }
    }

    @Override
    public final void onItemClick(int i, int i2) {
        super.onItemClick(i, i2);
        // Opening a program passes the row position and the program to ListEventHandler, which
        // runs once a session is restored.
        if (i == R.id.affiliate_program_open) {
            AffiliateProgramModel AffiliateProgramModel = this.items.getValue().get(i2);
            App.authManager.restoreSession(
                    new RequestTask(new ListEventHandler(this, i2, AffiliateProgramModel, 2), NavigationAction.clearAction));
        } else if (i == R.id.shop_open) {
            ScreenNavigator.openItemPreview(this.items.getValue().get(i2).shop.id);
        } else if (i == 0) {
            ObservableBoolean countryFilterVisible;
            if (this.filterType.equals("country")) {
                // The country picker is popped using the tag of the entry on top of the navigation
                // stack.
                PopRoute.Builder screenRequestBuilder = new PopRoute.Builder(MainActivity.class.getCanonicalName());
                screenRequestBuilder.tag = NavigationStack.peekEntry().tag;
                LiveDataCache.appendEntry(screenRequestBuilder.build());
                this.anywhereLabel.set(this.filterItems.getValue().get(i2).value);
                this.countryId = this.filterItems.getValue().get(i2).id;
                countryFilterVisible = this.countryFilterVisible;
            } else if (!this.filterType.equals("category")) {
                return;
            } else {
                PopRoute.Builder popRequestBuilder = new DismissSheet.Builder(MainActivity.class.getCanonicalName());

                popRequestBuilder.tag = CategoryPickerFragment.class.getCanonicalName();
                LiveDataCache.appendEntry(popRequestBuilder.build());
                this.categoryLabel.set(this.filterItems.getValue().get(i2).value);
                this.categoryId = this.filterItems.getValue().get(i2).id;
                countryFilterVisible = this.categoryFilterVisible;
            }
            // The local holds whichever flag the branch chose, so the chip for the filter just set
            // becomes visible.
            countryFilterVisible.set(true);
        }
    }

    @Override
    public final ItemSource createLoadingItem() {
        // This is a placeholder row: id -2 with view type 2, and every other field empty.
        // createEmptyItem builds the same thing with id -1 and view type 1.
        return new AffiliateProgramModel(Long.valueOf(-2), null, 0, null, null, null, 2, null,
                false);
    }

    @Override
    public final ItemSource createEmptyItem() {
        return new AffiliateProgramModel(Long.valueOf(-1), null, 0, null, null, null, 1, null,
                false);
    }

    // createLoadingItem's row (view type 2) is the adapter's try-again row, createEmptyItem's
    // (view type 1) its progress row.
    @Override
    public final boolean rowHooksSwapped() {
        return true;
    }

    @Override
    public final void loadMore() {
        // Mode 1 keeps the shown items and asks for the page after lastProductId. The request uses
        // the tokens of the user that restoreSession supplies.
        startLoading();
        App.authManager.restoreSession(
                new RequestTask(new SearchPageCallback(this, 1), NavigationAction.restartAction));
    }
}
