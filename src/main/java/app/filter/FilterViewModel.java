/*
 * Backs the product filter form. It holds the bound form fields, opens the category, country and
 * currency pickers, takes the user's pick back through onItemClick, and on apply puts the criteria
 * that are set into a map sent out through filtersEvent. pendingSelection records which picker was
 * opened last; onItemClick and the load callbacks check it to decide what a click or a loaded list
 * means. Screen changes are made by adding route requests for MainActivity to LiveDataCache.
 */
package app.filter;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.common.SingleLiveEvent;
import app.content.ListFetchers;
import app.listener.ItemClickListener;
import app.model.CategoryModel;
import app.model.CountryModel;
import app.model.CurrencyModel;
import app.model.OptionModel;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.navigation.ScreenNavigator;
import app.picker.CountryPickerFragment;
import app.picker.CurrencyPickerSheet;
import app.routing.PopRoute;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.routing.DismissSheet;
import app.routing.SheetRoute;
import app.ui.CategoriesBottomSheet;
import app.ui.HomeFragment;
import app.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FilterViewModel extends androidx.lifecycle.AndroidViewModel implements ItemClickListener {

    /**
     * Starts the category, country-summary and currency-detail loads. Their results come back
     * through CategoriesCallback, CountriesCallback and CurrencyCallback.
     */
    public ListFetchers dataLoader = new ListFetchers();

    public ObservableField<String> query = new ObservableField<>("");
    public ObservableField<String> locationText = new ObservableField<>("");
    /**
     * Both price fields start with no value and go into the filter map only when not empty.
     */
    public ObservableField<String> priceFrom = new ObservableField<>();
    public ObservableField<String> priceTo = new ObservableField<>();
    public ObservableBoolean handmade = new ObservableBoolean(false);
    public ObservableBoolean freeWorldwideDelivery = new ObservableBoolean(false);
    public ObservableBoolean freeDomesticDelivery = new ObservableBoolean(false);

    /**
     * This flag becomes true only when the user picks a category with no subcategories.
     */
    public ObservableBoolean categorySelected = new ObservableBoolean(false);
    public ObservableBoolean countrySelected = new ObservableBoolean(false);

    public ObservableField<String> categoryLabel = new ObservableField<>();
    public ObservableField<String> countryLabel = new ObservableField<>();

    public SingleLiveEvent<Boolean> applyEvent = new SingleLiveEvent<>();

    public MutableLiveData<List<CategoryModel>> categories = new MutableLiveData<>();

    public SingleLiveEvent<HashMap<String, Object>> filtersEvent = new SingleLiveEvent<>();

    /**
     * The level the category sheet is showing now. At the top it is the same object as
     * rootCategories, and each pick moves it down to the picked entry's children.
     */
    public List<CategoryModel> currentCategories;

    /**
     * It holds "category", "country" or "currency" and is null until a picker is opened.
     * onItemClick switches on it, and a switch on a null String throws NullPointerException.
     */
    public String pendingSelection;
    public ObservableBoolean hasCurrency = new ObservableBoolean();

    /* The same fields under the names the filter form binding reads them by. */
    public final ObservableBoolean hasCategory = categorySelected;
    /**
     * Each alias refers to the same observable object as its source, so a change made through one
     * name shows through the other.
     */
    public final ObservableBoolean hasCountryField = countrySelected;
    public final ObservableBoolean isHandmade = handmade;
    public final ObservableBoolean hasDomestic = freeDomesticDelivery;
    public final ObservableBoolean hasWorldwide = freeWorldwideDelivery;
    public final ObservableBoolean isCurrencySelected = hasCurrency;
    /**
     * Despite the name, this is locationText, which holds ", " plus the current currency's name.
     */
    public final ObservableField<String> currency = locationText;
    public final ObservableField<String> categoryText = categoryLabel;
    public final ObservableField<String> countryText = countryLabel;

    public String currencyCode;

    /**
     * This option list is shared. The currency picker fills it with currencies and the country
     * picker fills it with countries, so onItemClick reads countries from it.
     */
    public MutableLiveData<List<OptionModel>> currencies = new MutableLiveData<>();

    /* Filter criteria */
    public Long categoryId, countryId;

    public List<CategoryModel> rootCategories = new ArrayList<>();
    /**
     * A cache of country summaries that CountriesCallback fills. It stays empty until the first
     * successful load.
     */
    public List<CountryModel> countries = new ArrayList<>();

    public FilterViewModel(Application application) {
        super(application);
        // Reflects a currency chosen earlier, so the currency picker does not open when one is
        // already set.
        hasCurrency.set(App.currencyManager.getCurrency() != null);
        if (App.currencyManager.getCurrency() != null) {
            // For a currency whose name is Euro the text becomes ", Euro".
            locationText.set(", " + App.currencyManager.getCurrency().getName());
            currencyCode = App.currencyManager.getCurrency().code;
        }
    }

    /**
     * Only the three toggle branches set button and fall through to the flip at the end. Every
     * other branch returns first.
     */
    public final void onClick(int viewId) {
        ObservableBoolean button;
        if (viewId == R.id.handmade) {
            button = handmade;
        } else if (viewId == R.id.free_domestic_delivery) {
            button = freeDomesticDelivery;
        } else if (viewId == R.id.free_worldwide_delivery) {
            button = freeWorldwideDelivery;
        } else if(viewId == R.id.apply) {
            HashMap<String, Object> filters = new HashMap<>();

            if (App.currencyManager.getCurrency() != null) {
                // The code is read from the currency manager, not from the currencyCode field.
                filters.put("currency_code", App.currencyManager.getCurrency().code);
            }

            if (!StringUtils.isEmpty(query.get())) {
                filters.put("query", query.get());
            }

            if (!StringUtils.isEmpty(priceFrom.get())) {
                filters.put("price_from", priceFrom.get());
            }

            if (!StringUtils.isEmpty(priceTo.get())) {
                filters.put("price_to", priceTo.get());
            }

            // Boolean filters are put in only when true, so an unticked box leaves its key out of
            // the map instead of sending false.
            if (handmade.get()) {
                filters.put("is_handmade", handmade.get());
            }

            if (freeWorldwideDelivery.get()) {
                filters.put("is_free_worldwide_delivery", freeWorldwideDelivery.get());
            }

            if (freeDomesticDelivery.get()) {
                filters.put("is_free_domestic_delivery", freeDomesticDelivery.get());
            }

            // The ids are set only by a picker selection and cleared by the remove buttons, so a
            // null id sends no key.
            if (categoryId != null) {
                filters.put("category_id", categoryId);
            }

            if (countryId != null) {
                filters.put("country_id", countryId);
            }

            filtersEvent.setValue(filters);
            applyEvent.setValue(true);

            // Close the filter and show the home fragment
            ScreenNavigator.goBackToPrevious();
            FragmentRequest.ActivityLaunchBuilder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).showFragment();
            requestBuilder.replace = true;
            requestBuilder.fragmentClass = HomeFragment.class;
            requestBuilder.animate = true;
            requestBuilder.clearStack = true;
            requestBuilder.containerId = R.id.content;
            LiveDataCache.appendEntry(requestBuilder.build());

            return;
        } else if (viewId == R.id.select_currency) {
            // Once any currency is set, tapping this does nothing, because hasCurrency is never
            // reset here.
            if (!hasCurrency.get()) {
                pendingSelection = "currency";
                SheetRoute.Builder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).showPopup();
                requestBuilder.sheetClass = CurrencyPickerSheet.class;
                LiveDataCache.appendEntry(requestBuilder.build());

                // The options follow the order of App.currencyManager.currencies. onItemClick and
                // CurrencyCallback later use the clicked position as an index into that same
                // order.
                currencies.setValue(CurrencyModel.convertToRecords(App.currencyManager.currencies));
            }

            return;
        } else if (viewId == R.id.category) {
            SheetRoute.Builder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).showPopup();
            requestBuilder.sheetClass = CategoriesBottomSheet.class;
            LiveDataCache.appendEntry(requestBuilder.build());
            // Both lists are cleared so the sheet starts empty until CategoriesCallback fills it.
            categories.setValue(new ArrayList<>());
            currencies.setValue(new ArrayList<>());
            // This is set before the load starts, so CategoriesCallback's check passes for this
            // request.
            pendingSelection = "category";
            CategoriesCallback callback = new CategoriesCallback(this);
            dataLoader.loadFeed(callback);

            return;
        } else if (viewId == R.id.country) {
            FragmentRequest.ActivityLaunchBuilder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).showFragment();
            requestBuilder.fragmentClass = CountryPickerFragment.class;
            requestBuilder.animate = true;
            // On the stack, so the pick's pop (onItemClick) closes this picker, its top entry.
            requestBuilder.addToBackStack = true;
            requestBuilder.containerId = R.id.full_screen;
            requestBuilder.replace = true;
            LiveDataCache.appendEntry(requestBuilder.build());
            // The shared options list is cleared so currency entries never show in the country
            // picker. Cached countries then fill it at once, or the loader fills it later.
            currencies.setValue(new ArrayList<>());
            pendingSelection = "country";

            if (!countries.isEmpty()) {
                currencies.setValue(OptionModel.fromList(countries));
            } else {
                CountriesCallback callback = new CountriesCallback(this);
                dataLoader.loadSummaries(callback);
            }

            return;
        } else if (viewId == R.id.remove_country) {
            countrySelected.set(false);
            // The label goes back to the default text from resources, and the id is cleared so
            // apply leaves out country_id.
            countryLabel.set(getApplication().getString(R.string.anywhere));
            countryId = null;

            return;
        } else if (viewId == R.id.remove_category) {
            categorySelected.set(false);
            categoryLabel.set(getApplication().getString(R.string.all_category));
            categoryId = null;
            return;
        } else {
            return;
        }
        // Flips the toggle picked above, so two taps bring it back to where it started.
        button.set(!button.get());
    }

    /**
     * Updates the currency display and converts any typed price into the current currency through
     * currencyManager.convert. It does nothing when no currency is set.
     */
    public final void convertPrices() {
        if (App.currencyManager.getCurrency() != null) {
            hasCurrency.set(true);
            locationText.set(", " + App.currencyManager.getCurrency().getName());
            currencyCode = App.currencyManager.getCurrency().code;

            if (!StringUtils.isEmpty(priceFrom.get())) {
                // The text is read with new BigDecimal, so "12.50" parses but text that is not a
                // plain decimal number throws NumberFormatException.
                priceFrom.set(String.valueOf(App.currencyManager.convert(new BigDecimal(priceFrom.get()), currencyCode)));
            }

            if (!StringUtils.isEmpty(priceTo.get())) {
                priceTo.set(String.valueOf(App.currencyManager.convert(new BigDecimal(priceTo.get()), currencyCode)));
            }
        }
    }

    @Override
    public final void onItemClick(int categoryId, int selectedPosition) {
        switch (pendingSelection) {
            case "category":
                // At the root the picked name starts the label. Deeper levels append to it, so
                // picking "Clothing" and then "Shoes" gives "Clothing, Shoes".
                if (currentCategories.equals(rootCategories)) {
                    categoryLabel.set(categories.getValue().get(selectedPosition).name);
                } else {
                    categoryLabel.set(categoryLabel.get() + ", " + categories.getValue().get(selectedPosition).name);
                }

                // The view moves down to the picked entry's children, and categoryId is
                // overwritten at each level, so the deepest pick is the one used.
                currentCategories = currentCategories.get(selectedPosition).categories;
                this.categoryId = categories.getValue().get(selectedPosition).id;

                // A category without subcategories ends the selection
                if (currentCategories.isEmpty()) {
                    String activityName = MainActivity.class.getCanonicalName();
                    DismissSheet.Builder builder = new DismissSheet.Builder(activityName);
                    builder.tag = CategoriesBottomSheet.class.getCanonicalName();
                    LiveDataCache.appendEntry(builder.build());
                    categorySelected.set(true);
                } else {
                    categories.setValue(currentCategories);
                }
                break;
            case "country":
                String activityName = MainActivity.class.getCanonicalName();
                PopRoute.Builder builder = new PopRoute.Builder(activityName);
                // This pops whatever entry is on top of NavigationStack, which is expected to be
                // the country picker opened with addToBackStack.
                builder.tag = NavigationStack.peekEntry().tag;
                LiveDataCache.appendEntry(builder.build());
                // The label and id come from the shared option list, which the country picker
                // filled with country options.
                countryLabel.set(currencies.getValue().get(selectedPosition).value);
                countryId = currencies.getValue().get(selectedPosition).id;
                countrySelected.set(true);
                break;
            case "currency":
                // The currency is not applied here. CurrencyCallback applies it after its details
                // load, using the same position.
                dataLoader.loadDetails(App.currencyManager.currencies.get(selectedPosition).code, new CurrencyCallback(this, selectedPosition));
                break;
        }
    }
}
