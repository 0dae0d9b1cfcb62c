/*
 * Drives a checkout screen for one shop's cart. It loads the cart, keeps the subtotal and total in
 * step with quantities, chosen product options and a price fetched for the chosen country and
 * code, then validates the form and submits it. Loads and submits start through
 * App.authManager.restoreSession. Their results come back through loadCartCallback, submitCallback
 * and the separate callback classes, which write into the observable fields. The countries list
 * feeds both the country picker and the product option sheet, and selectionType records which one
 * is open so onItemClick knows how to read a picked position.
 */
package app.order;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account2.RequestTask;
import app.listener.CartActionListener;
import app.chat.ChatActionDispatcher;
import app.common.SingleLiveEvent;
import app.content.ListFetchers;
import app.content.ProfileFetchers;
import app.filter.ItemHandler;
import app.imaging.util.ApiRequest;
import app.imaging.util.ApiRequestHandler;
import app.imaging.util.DispatchCallback;
import app.imaging.util.KeyedQuery;
import app.model.CartModel;
import app.model.CartProductModel;
import app.model.CountryModel;
import app.model.OptionModel;
import app.model.PostalServiceModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.model.bookmark.TaskRunner;
import app.model.item.ProductOptionModel;
import app.model.item.ProductOptionValueModel;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.routing.DismissSheet;
import app.routing.SheetRoute;
import app.routing.PopRoute;
import app.task.BackgroundTask;
import app.ui.dialog.CountryPickerFragment;
import app.ui.dialog.ProductOptionFragment;
import app.util.StringUtils;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class CheckoutViewModel extends ViewModel implements CartActionListener {
    public ObservableBoolean loadingCart;
    public ObservableBoolean loadFailed;
    public MutableLiveData<Boolean> done;
    public MutableLiveData<Boolean> saved;
    public ObservableBoolean shopChanged;
    public ObservableBoolean busy;
    public ObservableBoolean addressError;
    public ObservableBoolean couponError;
    public ObservableBoolean countryError;
    public ObservableBoolean couponLoading;
    public ObservableBoolean couponFailed;
    /**
     * Fires on every checkout tap, before any validation runs.
     */
    public SingleLiveEvent<Boolean> submitEvent;
    public ObservableField<String> address;
    public ObservableField<BigDecimal> total;
    public ObservableField<String> countryName;
    public ObservableBoolean loadingAddress;
    public MutableLiveData<CartModel> cart;
    /**
     * Options for whichever picker is open: countries from the list request, or the values of one
     * product option from onNestedItemClick.
     */
    public MutableLiveData<List<OptionModel>> countries;
    /**
     * Written by CouponCallback; its price counts toward the total only while hasCoupon is true.
     */
    public ObservableField<PostalServiceModel> couponResult;
    public ListFetchers orderRepo;
    public ProfileFetchers api;
    public ResultCallback loadCartCallback;
    public ResultCallback submitCallback;
    public TaskRunner taskRunner;
    public Long shopId;
    public Long countryId;
    public String couponCode;
    public String orderToken;
    /**
     * True only after CouponCallback stored a result whose price is not -1.0; cleared again on any
     * failed lookup.
     */
    public boolean hasCoupon = false;
    /**
     * Either "country" or "product_option"; set when a picker opens and read when a position is
     * picked.
     */
    public String selectionType;
    /**
     * Index into cart products and, with selectedItem, into that product's options; kept from
     * opening the option sheet until a value is picked.
     */
    public int selectedGroup;
    public int selectedItem;

    public CheckoutViewModel(Long shopId) {
        this.shopId = shopId;
        orderRepo = new ListFetchers();
        api = new ProfileFetchers();
        taskRunner = new TaskRunner();

        loadingCart = new ObservableBoolean(true);
        loadFailed = new ObservableBoolean(false);
        done = new MutableLiveData<>();
        saved = new MutableLiveData<>();
        shopChanged = new ObservableBoolean(false);
        busy = new ObservableBoolean(false);
        addressError = new ObservableBoolean(false);
        couponError = new ObservableBoolean(false);
        countryError = new ObservableBoolean(false);
        couponLoading = new ObservableBoolean(true);
        couponFailed = new ObservableBoolean(false);
        address = new ObservableField<>();
        total = new ObservableField<>();
        countryName = new ObservableField<>();
        loadingAddress = new ObservableBoolean(false);
        couponResult = new ObservableField<>();
        cart = new MutableLiveData<>();
        submitEvent = new SingleLiveEvent<>();
        countries = new MutableLiveData<>();

        loadCartCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object item) {
                CartModel value = (CartModel) item;
                loadingCart.set(false);
                loadingAddress.set(false);
                // Each option takes its product's currency code, which onNestedItemClick later
                // uses to format option value prices.
                for (CartProductModel cartProduct : value.products) {
                    for (ProductOptionModel option : cartProduct.productOptions) {
                        option.currencyCode = cartProduct.currencyCode;
                    }
                }
                cart.setValue(value);
                // Only the subtotal here, since no price lookup has returned yet.
                total.set(computeSubtotal());

                // shopChanged is only ever set to true, and only when a signed-in user's shopId
                // differs from the loaded cart's shop id.
                if (App.authManager.currentUser != null && !value.shop.id.equals(App.authManager.currentUser.shopId)) {
                    shopChanged.set(true);
                }

                // Collects the id of every product row, duplicates included, for the background
                // task started with the cart's shop id.
                ArrayList<Long> productIds = new ArrayList<>();
                for (CartProductModel cartProduct : cart.getValue().products) productIds.add(cartProduct.id);
                new BackgroundTask<>(new ApiRequestHandler(CheckoutViewModel.this, 18), new DispatchCallback(value.shop.id, productIds, 1)).execute(new Void[0]);
            }

            @Override
            public void onItemsLoaded(List items) {
                loadingCart.set(false);
                loadingAddress.set(false);
                // Unlike onError, a server error list leaves loadFailed false. Code 108 errors are
                // shown, and code 404 errors are handed to an ApiRequest on this view model.
                ErrorBuilder.Handler builder = ErrorBuilder.of(items);
                builder.addCode(108);
                builder.show();
                ErrorBuilder.Handler builder2 = ErrorBuilder.of(items);
                builder2.addCode(404);
                builder2.handleWith(new ApiRequest(CheckoutViewModel.this, 12));
            }

            @Override
            public void onError(Throwable cause) {
                loadingCart.set(false);
                loadFailed.set(true);
                loadingAddress.set(false);
            }
        };

        submitCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object item) {
                // After a successful submit, a background KeyedQuery runs with orderToken before
                // the flags are set.
                new BackgroundTask<>(new KeyedQuery(orderToken, 1)).execute(new Void[0]);
                loadingCart.set(false);
                saved.setValue(true);
                done.setValue(true);
                // Pops the screen on top of NavigationStack, matched by its tag.
                PopRoute.Builder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).screen();
                requestBuilder.tag = NavigationStack.peekEntry().tag;
                LiveDataCache.appendEntry(requestBuilder.build());
            }

            @Override
            public void onItemsLoaded(List items) {
                loadingCart.set(false);
                ErrorBuilder.Handler builder = ErrorBuilder.of(items);
                builder.addCode(108);
                builder.show();
            }

            // A failed submit only clears the loading flag; no error is shown.
            @Override
            public void onError(Throwable cause) {
                loadingCart.set(false);
            }
        };

        // The cart load starts as soon as the view model is built, after both callbacks above have
        // been assigned.
        App.authManager.restoreSession(new RequestTask(new DispatchCallback(this, shopId, 25), ChatActionDispatcher.dispatch5));
    }

    /**
     * Subtotal plus the fetched price when hasCoupon is set. Example: a subtotal of 40 with a
     * couponResult price of 4.5 gives 44.5.
     */
    public final BigDecimal getTotal() {
        BigDecimal result = computeSubtotal();
        if (hasCoupon) {
            // The price is added, not subtracted. couponResult is always set when this branch
            // runs, because hasCoupon turns true only after CouponCallback stores a result.
            result = result.add(BigDecimal.valueOf(couponResult.get().price.doubleValue()));
        }
        return result;
    }

    /**
     * Sums the unit price plus option surcharges, times the piece count, over every product row.
     * Needs a loaded cart.
     */
    public final BigDecimal computeSubtotal() {
        BigDecimal result = new BigDecimal(0);
        for (CartProductModel cartProduct : cart.getValue().products) {
            BigDecimal price = cartProduct.price;
            for (ProductOptionModel option : cartProduct.productOptions) {
                // Only type 1 options whose current value has a price raise the unit price; type 2
                // options never do.
                if (option.type == 1 && option.currentProductOptionValue.price != null) {
                    price = price.add(BigDecimal.valueOf(option.currentProductOptionValue.price.doubleValue()));
                }
            }
            // Example: price 10 with one type 1 option value priced 2.5, and piece 3, adds (10 +
            // 2.5) × 3 = 37.5.
            result = result.add(price.multiply(BigDecimal.valueOf(cartProduct.piece)));
        }
        return result;
    }

    public final void onClick(int id) {
        switch (id) {
            case R.id.checkout:
                submitEvent.setValue(true);

                // All four checks run even after one fails, so every error flag is refreshed on
                // each tap.
                boolean valid1 = true;
                if (!StringUtils.isBlank(address.get())) {
                    address.set(address.get().trim());
                    addressError.set(false);
                } else {
                    valid1 = false;
                    addressError.set(true);
                }

                boolean valid2 = true;
                // Submitting requires a non-blank couponCode, just as it requires an address and a
                // country.
                if (!StringUtils.isBlank(couponCode)) {
                    couponCode = couponCode.trim();
                    couponError.set(false);
                } else {
                    valid2 = false;
                    couponError.set(true);
                }

                boolean valid3 = true;
                if (countryId != null) {
                    countryError.set(false);
                } else {
                    countryError.set(true);
                    valid3 = false;
                }

                boolean valid = true;
                for (int i = 0; i < cart.getValue().products.size(); ++i) {
                    CartProductModel cartProduct = cart.getValue().products.get(i);
                    for (ProductOptionModel productOptionModel : cartProduct.productOptions) {
                        // Every mark is cleared first, so an option filled in since the last tap
                        // loses its error.
                        productOptionModel.currentProductOptionValue.isValueEmpty = false;
                        // A required type 1 option fails when no value with an id has been picked.
                        if (productOptionModel.type == 1 && productOptionModel.currentProductOptionValue.id == null && productOptionModel.isRequired) {
                            productOptionModel.currentProductOptionValue.isValueEmpty = true;
                            valid = false;
                        }
                        // A required type 2 option fails when its text is null or only whitespace.
                        if (productOptionModel.type == 2 && productOptionModel.isRequired && (productOptionModel.currentProductOptionValue.value == null || productOptionModel.currentProductOptionValue.value.trim().length() == 0)) {
                            productOptionModel.currentProductOptionValue.isValueEmpty = true;
                            valid = false;
                        }
                    }
                    // Each row is replaced by copy(false) once its options are checked.
                    cart.getValue().products.set(i, cartProduct.copy(false));
                }

                // Re-posts the same list so observers see the new isValueEmpty marks.
                cart.setValue(cart.getValue());
                // The request goes out only when every check passed; loadingCart is raised before
                // it starts.
                if (valid && valid1 && valid2 && valid3) {
                    loadingCart.set(true);
                    App.authManager.restoreSession(new RequestTask(new ApiRequestHandler(this, 17), ChatActionDispatcher.dispatch1));
                }
                break;
            case R.id.try_again:
                loadingCart.set(true);
                loadFailed.set(false);
                // Retry resets the flags before the request, so the view shows loading instead of
                // the failure.
                App.authManager.restoreSession(new RequestTask(new ActionHandler(this, 0), ChatActionDispatcher.dispatch1));
                break;
            case R.id.select_country:
                // Set before the list loads, so a late response is dropped if the option sheet has
                // since taken over countries.
                selectionType = "country";
                orderRepo.loadSummaries(new ResultCallback() {
                    @Override
                    public void onSuccess(Object item) {
                        List<CountryModel> countryList = (List<CountryModel>) item;
                        if (selectionType.equals("country")) {
                            ArrayList<OptionModel> options = new ArrayList<>();
                            for (CountryModel country : countryList) {
                                options.add(OptionModel.builder().id(country.id).value(country.name).build());
                            }
                            countries.setValue(options);
                        }
                    }

                    // Failures are ignored and the picker keeps whatever options it had.
                    @Override
                    public void onItemsLoaded(List items) {
                    }

                    @Override
                    public void onError(Throwable cause) {
                    }
                });
                // The picker opens right away, without waiting for the country list.
                FragmentRequest.ActivityLaunchBuilder launchBuilder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                launchBuilder.targetClass = CountryPickerFragment.class;
                launchBuilder.addToBackStack = true;
                launchBuilder.containerId = R.id.full_screen;
                LiveDataCache.appendEntry(launchBuilder.build());
                break;
            case R.id.open_shop:
                ScreenNavigator.openItemPreview(cart.getValue().shop.id);
                break;
            case R.id.try_calculate_again:
                // Requests the price again with the current country and code.
                applyCoupon();
                break;
        }
    }

    /**
     * value is the product row index and position is the option index within that row.
     */
    @Override
    public final void onNestedItemClick(int parent, int value, int position) {
        if (parent == R.id.choose_option) {
            selectionType = "product_option";
            selectedGroup = value;
            selectedItem = position;

            SheetRoute.Builder preparedBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).preparedRequest();
            preparedBuilder.sheetClass = ProductOptionFragment.class;
            LiveDataCache.appendEntry(preparedBuilder.build());
            ProductOptionModel option = cart.getValue().products.get(value).productOptions.get(position);
            ArrayList<OptionModel> options = new ArrayList<>();
            for (ProductOptionValueModel optionValue : option.productOptionValues) {
                // Each label is the value's text followed by its price in parentheses, formatted
                // with the option's currency code.
                options.add(OptionModel.builder().id(optionValue.id).value(optionValue.value + " (" + App.currencyManager.format(BigDecimal.valueOf(optionValue.price.doubleValue()), option.currencyCode) + ")").build());
            }
            countries.setValue(options);
        }
    }

    /**
     * A nonzero id is a button on a cart row; id 0 is a pick from the open picker list, handled
     * according to selectionType.
     */
    @Override
    public final void onItemClick(int id, int position) {
        if (id != 0) {
            if (id == R.id.delete) {
                CartProductModel cartProduct = cart.getValue().products.get(position);
                Long productId = cartProduct.id;
                // Counts the rows that share this product id.
                int count = 0;
                for (CartProductModel it : cart.getValue().products) {
                    if (it.id.equals(productId)) ++count;
                }
                boolean enablePersonalization = count == 1;
                // With a single row, removal goes to the server through ItemHandler, and the
                // return skips the local re-post below.
                if (enablePersonalization) {
                    App.authManager.restoreSession(new RequestTask(new ItemHandler(this, position, cartProduct), ChatActionDispatcher.dispatch4));
                    return;
                } else {
                    // With duplicates, only this row is dropped locally and no request is sent.
                    // Example: two rows with product id 7 give a count of 2.
                    cart.getValue().products.remove(cartProduct);
                }
            } else if (id == R.id.open_product) {
                ScreenNavigator.openItemEdit(cart.getValue().products.get(position).id);
                return;
            } else if (id == R.id.inc_pcs) {
                CartProductModel cartProduct = cart.getValue().products.get(position).copy(true);
                if (cartProduct.isPersonalized) {
                    // A personalized product gets a new row right after this one instead of a
                    // higher piece count.
                    cart.getValue().products.add(position + 1, cartProduct);
                } else {
                    // Example: piece 2 at price 10 becomes piece 3 with totalPrice 30.
                    cartProduct.piece += 1;
                    cartProduct.totalPrice = cartProduct.price.multiply(BigDecimal.valueOf(cartProduct.piece));
                    cart.getValue().products.set(position, cartProduct);
                }
            } else if (id == R.id.dec_pcs) {
                CartProductModel cartProduct = cart.getValue().products.get(position).copy(false);
                // Decreases only above one piece and only for products without options; otherwise
                // nothing changes and nothing is recalculated.
                if (cartProduct.piece > 1 && cartProduct.productOptions.isEmpty()) {
                    cartProduct.piece -= 1;
                    cartProduct.totalPrice = cartProduct.price.multiply(BigDecimal.valueOf(cartProduct.piece));
                    cart.getValue().products.set(position, cartProduct);
                } else {
                    return;
                }
            } else {
                return;
            }
            // The total is set right away with the current hasCoupon; CouponCallback sets it again
            // when the price reply arrives.
            cart.setValue(cart.getValue());
            applyCoupon();
            total.set(getTotal());
        } else if (selectionType.equals("country")) {
            countryId = countries.getValue().get(position).id;
            countryName.set(countries.getValue().get(position).value);
            // Closes the country picker by popping the screen on top of the stack.
            PopRoute.Builder requestBuilder = new PopRoute.Builder(MainActivity.class.getCanonicalName());
            requestBuilder.tag = NavigationStack.peekEntry().tag;
            LiveDataCache.appendEntry(requestBuilder.build());
            applyCoupon();
        } else if (selectionType.equals("product_option")) {
            CartProductModel cartProduct = cart.getValue().products.get(selectedGroup).copy(false);
            ProductOptionModel option = cartProduct.productOptions.get(selectedItem);
            // The isValueEmpty mark carries over to the newly picked value, so a shown error stays
            // until the next checkout tap.
            boolean empty = option.currentProductOptionValue.isValueEmpty;
            option.currentProductOptionValue = option.productOptionValues.get(position);
            option.currentProductOptionValue.isValueEmpty = empty;
            cart.getValue().products.set(selectedGroup, cartProduct);
            cart.setValue(cart.getValue());
            total.set(getTotal());
            // Dismisses the option sheet by its class name tag.
            DismissSheet.Builder request = new DismissSheet.Builder(MainActivity.class.getCanonicalName());
            request.tag = ProductOptionFragment.class.getCanonicalName();
            LiveDataCache.appendEntry(request.build());
        }
    }

    /**
     * Requests the price only when a country is chosen and the code is not blank; otherwise
     * hasCoupon and couponResult keep their last values.
     */
    public final void applyCoupon() {
        if (countryId != null && !StringUtils.isBlank(couponCode)) {
            App.authManager.restoreSession(new RequestTask(new ActionHandler(this, 2), ChatActionDispatcher.dispatch3));
        }
    }
}
