/*
 * Holds the state of one product screen: the product itself, the shop's other products, a paged
 * list of similar products, and the bookmark, cart and translation flags that the UI reads. The
 * constructor creates the repositories and four ResultCallbacks, then starts the bookmark lookup,
 * an auth-gated request, the product fetch and the first similar-products page. Each callback
 * writes a copied or fresh ProductModel into productState and sets one of isProductLoaded,
 * isRelatedLoaded or isLoaded. refreshLoadingState hides the spinner only when all three are set.
 * onItemClick routes screen clicks by view id to navigation, cart, bookmark, option menu and
 * translation actions.
 */
package app.presenter.video;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account2.RequestTask;
import app.auth.SubmitAction;
import viewmodel.BaseViewModel;
import app.cart.holder.ItemSource;
import app.chat.PositionListener;
import app.chat.PositionRunnable;
import app.common.SingleLiveEvent;
import app.content.CategoryFetcher;
import app.content.FeedFetcher;
import app.content.IdPager;
import app.content.ListResponseMapper;
import app.content.ProfileFetchers;
import app.content.ResponseMapper;
import app.content.SimpleRequester;
import app.imaging.util.ApiRequest;
import app.imaging.util.ApiRequestHandler;
import app.imaging.util.ParserHelpers;
import app.listener.CartActionListener;
import app.model.ContentModel;
import app.model.OptionModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import network.ResultSubscriber;
import app.options.OptionsDialog;
import app.player.model.NavigationAction;
import app.rating.RatingDialog;
import app.routing.SheetRoute;
import app.routing.FragmentRequest;
import app.routing.PopRoute;
import app.ui.fragment.CartFragment;
import dto.IdArgs;
import dto.CarouselDto;
import dto.PriceDto;
import dto.ReviewDto;
import ui.CarouselFragment;
import ui.OfferPriceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProductViewModel extends BaseViewModel<ProductModel> implements CartActionListener {

    /**
     * All five helpers are created in the constructor. Several request paths call App.api directly
     * instead of going through them.
     */
    public CategoryFetcher productRepository;
    public FeedFetcher similarProductsLoader;
    public ProfileFetchers sessionRepository;
    public IdPager favoriteRepository;
    public SimpleRequester translationService;

    /**
     * Each callback is built once in the constructor and reused for every request of its kind. For
     * example, every similar-products page reports through similarProductsCallback.
     */
    public ResultCallback productCallback;
    public ResultCallback otherProductsCallback;
    public ResultCallback similarProductsCallback;
    public ResultCallback favoriteStatusCallback;

    /**
     * Writers in this class copy the current value, edit the copy and call setValue, so observers
     * always receive a new object.
     */
    public MutableLiveData<ProductModel> productState;
    public MutableLiveData<Boolean> favoriteAddedEvent;
    public SingleLiveEvent<Boolean> reportSentEvent;
    public MutableLiveData<List<OptionModel>> menuItems;
    public SingleLiveEvent<String> shareLinkEvent;
    public SingleLiveEvent<Long> idEvent;
    public SingleLiveEvent<ProductModel> productUpdateEvent;

    /**
     * isLoadingVisible starts true and is cleared only by refreshLoadingState. errorVisible is
     * raised by the onError of the product, other-products and cart-status callbacks.
     */
    public ObservableBoolean isRefreshing,  isLoadingVisible,  errorVisible;
    /** The same flags under the names the product footer binding reads them by. */
    public ObservableBoolean loading, loadFailed, endReached;
    /**
     * cartId is filled by a successful cart lookup or add-to-cart result and passed to
     * CartFragment. lastLoadedId is null until the first non-empty similar-products page, and
     * loadNextPage sends it with each request.
     */
    public Long productId,  cartId, lastLoadedId;
    /**
     * isLoadingMore moves the option menu from its first list to the loaded top list. It is set by
     * the second kind of pick in case 0 and cleared when the menu is reopened.
     */
    public boolean isRelatedLoaded, isProductLoaded, isLoaded, isLoadingMore;

    public ProductViewModel(Application application, Long id) {
        super(application);

        this.productId = id;
        this.isLoadingVisible = new ObservableBoolean(true);
        this.errorVisible = new ObservableBoolean(false);
        this.isRefreshing = new ObservableBoolean(false);
        this.loading = isLoadingVisible;
        this.loadFailed = errorVisible;
        this.endReached = isRefreshing;
        this.favoriteAddedEvent = new MutableLiveData<>();
        this.reportSentEvent = new SingleLiveEvent<>();
        this.productState = new MutableLiveData<>();
        // menuItems starts as an empty list, so observers never see null.
        this.menuItems = new MutableLiveData<>(new ArrayList<>());
        this.shareLinkEvent = new SingleLiveEvent<>();
        this.productUpdateEvent = new SingleLiveEvent<>();
        this.idEvent = new SingleLiveEvent<>();
        // This placeholder lets callbacks call getValue() and copy() before the real product
        // arrives. Each later model copies flags forward from it.
        this.productState.setValue(new ProductModel(null, null, 0, null, null, false, null, null, null, false, false, 0, 0.0f, null, null, null, null, null, 0, null, null, null, null, null, false, null, false, false, false, false));
        this.sessionRepository = new ProfileFetchers();
        this.similarProductsLoader = new FeedFetcher();
        this.productRepository = new CategoryFetcher();
        this.favoriteRepository = new IdPager();
        this.translationService = new SimpleRequester();

        // The bookmark lookup: ProductStateListener.onResult turns its result into
        // isAddedToBookmark.
        favoriteRepository.fetchWithListener(id, new ProductStateListener(this));

        this.productCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ProductModel productModel = (ProductModel) result;
                isProductLoaded = true;
                // The fetched model replaces the state. Shop products and the bookmark, cart and
                // no-similar flags are carried over, because the other callbacks may have filled
                // them before this response arrived and would otherwise be lost.
                productModel.shopProducts = productState.getValue().shopProducts;
                productModel.isAddedToBookmark = productState.getValue().isAddedToBookmark;
                productModel.isAddedToCart = productState.getValue().isAddedToCart;
                productModel.isSimilarProductNotExist = productState.getValue().isSimilarProductNotExist;
                productState.setValue(productModel);
                refreshLoadingState();

                // Other products of the same shop can only be requested once the product's shopId
                // is known. They go to otherProductsCallback.
                productRepository.loadFiltered(productModel.shopId, 0L, null, otherProductsCallback);
            }

            @Override
            public void onItemsLoaded(List errors) {
                // An error list still counts as loaded so the spinner can go away. 404 errors are
                // handed to an ApiRequest handler.
                isProductLoaded = true;
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(errors);
                errorBuilder.addCode(404);
                ApiRequest cb = new ApiRequest(ProductViewModel.this, 14);
                errorBuilder.handleWith(cb);
                refreshLoadingState();
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport failure does not call refreshLoadingState. It switches straight from
                // the spinner to the error view.
                isLoadingVisible.set(false);
                errorVisible.set(true);
            }
        };
        this.otherProductsCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                result = (List<ProductModel>) result;
                isRelatedLoaded = true;
                // Removes the product on screen from its shop's list. The loop keeps the last
                // matching index, so only one entry goes. Example: ids [7, 3, 7] with id 7 gives
                // removeIndex 2 and leaves [7, 3].
                int removeIndex = -1;
                if (!((List)result).isEmpty()) {
                    for (int i = 0; i < ((List)result).size(); i++) {
                        if (((ProductModel) ((List)result).get(i)).id.equals(id)) {
                            removeIndex = i;
                        }
                    }
                }
                if (removeIndex != -1) ((List) result).remove(removeIndex);

                ProductModel productModel = productState.getValue().copy();
                productModel.shopProducts = (List) result;
                productState.setValue(productModel);
                refreshLoadingState();
            }

            @Override
            public void onItemsLoaded(List errors) {
                isRelatedLoaded = true;
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(errors);
                errorBuilder.addCode(404);
                // Unlike the product callback, 404 errors here go to an ApiRequestHandler.
                ApiRequestHandler cb = new ApiRequestHandler(ProductViewModel.this, 25);
                errorBuilder.handleWith(cb);
                refreshLoadingState();
            }

            @Override
            public void onError(Throwable throwable) {
                isLoadingVisible.set(false);
                errorVisible.set(true);
            }
        };
        this.similarProductsCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                result = (List<ProductModel>) result;
                // The page is marked finished first. A non-empty page sets lastLoadedId from the
                // item that ParserHelpers.getFromEnd picks with 1. An empty page on any call sets
                // isSimilarProductNotExist.
                onLoadFinished();
                if (!((List)result).isEmpty()) lastLoadedId = ((ProductModel) ParserHelpers.getFromEnd((List)result, 1)).id;
                else {
                    ProductModel product = productState.getValue().copy();
                    product.isSimilarProductNotExist = true;
                    productState.setValue(product);
                }
                // appendItems runs for empty pages too, so the base list sees every load result.
                appendItems((List) result);
            }

            @Override
            public void onItemsLoaded(List errors) {
                // Marking the load as failed comes before the error handling, so the list leaves
                // its loading state even if a handler throws.
                onLoadFailed();
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(errors);
                errorBuilder.addCode(404);
                ApiRequest cb = new ApiRequest(ProductViewModel.this, 15);
                errorBuilder.handleWith(cb);
            }

            @Override
            public void onError(Throwable throwable) {
                onLoadFailed();
            }
        };
        this.favoriteStatusCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                result = (Long) result;
                // A null result means the product is not in the cart: isAddedToCart becomes false
                // and cartId keeps its previous value.
                if (result != null) cartId = ((Long) result);

                ProductModel product = productState.getValue().copy();
                product.isAddedToCart = result != null;
                productState.setValue(product);

                isLoaded = true;
                refreshLoadingState();
            }

            @Override
            public void onItemsLoaded(List errors) {
                // The same error list is handled in two passes, with 404 going to an
                // ApiRequestHandler and 108 shown by ErrorBuilder. Either way the cart check
                // counts as finished, so the spinner can clear.
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(errors);
                errorBuilder.addCode(404);
                ApiRequestHandler cb = new ApiRequestHandler(ProductViewModel.this, 26);
                errorBuilder.handleWith(cb);
                errorBuilder = ErrorBuilder.of(errors);
                errorBuilder.addCode(108);
                errorBuilder.show();
                isLoaded = true;
                refreshLoadingState();
            }

            @Override
            public void onError(Throwable throwable) {
                isLoadingVisible.set(false);
                errorVisible.set(true);
            }
        };
        // RequestTask pairs a SubmitAction with a ProductStateListener, whose run sets isLoaded
        // and refreshes the spinner.
        App.authManager.execute(new RequestTask(
                new SubmitAction(this, id, 29),
                new ProductStateListener(this)));
        Objects.requireNonNull(productRepository);
        // The product fetch. Its result or errors arrive in productCallback.
        App.api.getProduct(id).enqueue(new ResultSubscriber(productCallback, ListResponseMapper.sourceMapper));
        // This runs before the product fetch answers, so the first similar page is requested with
        // shopId from the placeholder product and lastLoadedId still null.
        loadNextPage();
    }

    @Override
    public final void onNestedItemClick(int code, int eventId, int position) {
        // Only eventId 0 is handled. For it, open_horizontal_product opens the shop product at
        // position in shopProducts, and every other code opens CarouselFragment.
        switch (eventId) {
            default:
                return;
            case 0:
                switch (code) {
                    case R.id.open_horizontal_product:
                        ScreenNavigator.openItemEdit(productState.getValue().shopProducts.get(position).id);
                        break;
                    default:
                        FragmentRequest.Builder builder = FragmentRequest.forActivity(MainActivity.class.getCanonicalName()).fragmentRequest();
                        builder.fragmentClass = CarouselFragment.class;
                        builder.containerId = R.id.full_screen;
                        builder.addToBackStack = true;
                        builder.animated = true;
                        List<ContentModel> photoPostModels = productState.getValue().contents;
                        // The carousel starts at the tapped position within the product's
                        // contents.
                        CarouselDto args = new CarouselDto(photoPostModels, position);
                        builder.setArgs(args);

                        LiveDataCache.appendEntry(builder.build());
                        break;
                }
        }
    }

    @Override
    public final void onItemClick(int code, int position) {
        // The base class sees the click first, then the switch below picks the action by view id.
        super.onItemClick(code, position);
        switch (code) {
            case R.id.header:
                // The header opens the preview of the product's shop.
                ScreenNavigator.openItemPreview(productState.getValue().shopId);
                break;
            case R.id.open_horizontal_product:
                // Here position indexes the base list items, the similar products filled by
                // appendItems, not shopProducts.
                ScreenNavigator.openItemEdit(items.getValue().get(position).id);
                break;
            case R.id.rating:
                FragmentRequest.Builder builder3 = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
                builder3.fragmentClass = RatingDialog.class;
                builder3.addToBackStack = true;
                builder3.animated = true;
                builder3.containerId = R.id.full_screen;
                // The rating dialog gets this product's id and its current reviews.
                ReviewDto dto = new ReviewDto(productId, productState.getValue().reviews);
                builder3.setArgs(dto);
                LiveDataCache.appendEntry(builder3.build());
                break;
            case R.id.add_to_cart:
                // If the product is not yet in the cart, App.authManager runs a
                // ProductEventHandler in mode 2, which posts the add request. Once it is in the
                // cart, the button opens CartFragment for cartId instead.
                if (!productState.getValue().isAddedToCart) {
                    App.authManager.execute(new RequestTask(new ProductEventHandler(this, 2), NavigationAction.openSearchAction));
                } else {
                    FragmentRequest.Builder builder = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
                    builder.fragmentClass = CartFragment.class;
                    builder.animated = true;
                    builder.containerId = R.id.full_screen;
                    builder.setArgs(new IdArgs(cartId));
                    LiveDataCache.appendEntry(builder.build());
                }
                break;
            case R.id.bookmark:
                ProductModel product = productState.getValue().copy();
                // The click snapshots productState and starts a lookup, and ProductResultCallback
                // in mode 0 picks the next step from its result.
                favoriteRepository.fetchWithListener(productId, new ProductResultCallback(this, product, 0));
                break;
            case R.id.make_offer:
                SheetRoute.Builder offerBuilder = new SheetRoute.Builder(MainActivity.class.getCanonicalName());
                offerBuilder.sheetClass = OfferPriceDialog.class;
                // The offer sheet receives the current price and currency code under the PriceDto
                // class name.
                offerBuilder.arguments.putSerializable(PriceDto.class.getCanonicalName(), new PriceDto(productState.getValue().price, productState.getValue().currencyCode));
                LiveDataCache.appendEntry(offerBuilder.build());
                break;
            case 0:
                // The menu works in stages. Example: picking position 0 first emits the share link
                // and navigates; picking 1 instead clears the menu, loads the top list into
                // menuItems and sets isLoadingMore; a later pick such as 3 then runs
                // PositionRunnable and PositionListener with position 3 through App.authManager.
                if (position == 0 && !isLoadingMore) {
                    // The share link is the fixed product URL prefix followed by the current
                    // product's id.
                    shareLinkEvent.setValue("https://api.shop.example/products/" + productState.getValue().id);
                    ScreenNavigator.openAccountHome();
                } else if (!isLoadingMore) {
                    isLoadingMore = true;
                    menuItems.setValue(new ArrayList<>());
                    similarProductsLoader.loadTopList(new ResultCallback() {

                        @Override
                        public void onSuccess(Object result) {
                            result = (List) result;
                            menuItems.setValue((List<OptionModel>) result);
                        }

                        @Override
                        public void onItemsLoaded(List errors) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
                    // The return skips the isLoadingMore check below, which would otherwise fire
                    // the auth request on this same click now that the flag is set.
                    return;
                }
                if (isLoadingMore) {
                    App.authManager.execute(new RequestTask(new PositionRunnable(this, position, 3),
                            new PositionListener(this, position, 1)));
                }
                break;
            case R.id.more_event:
                // Reopening the menu resets it to the first stage, with option 1 to copy the link
                // and option 2 to send a report, and then opens OptionsDialog.
                isLoadingMore = false;
                List<OptionModel> list = new ArrayList<>();

                OptionModel.OptionModelBuilder builder = new OptionModel.OptionModelBuilderImpl();

                builder.id = 1L;
                builder.value = application.getResources().getString(R.string.copy_link);
                list.add(new OptionModel(builder));

                builder = new OptionModel.OptionModelBuilderImpl();
                builder.id = 2L;
                builder.value = application.getResources().getString(R.string.send_report);
                list.add(new OptionModel(builder));

                menuItems.setValue(list);

                SheetRoute.Builder builder2 = new SheetRoute.Builder(MainActivity.class.getCanonicalName());
                builder2.sheetClass = OptionsDialog.class;
                LiveDataCache.appendEntry(builder2.build());
                break;
            case R.id.translate:
                ProductModel product1 = productState.getValue().copy();

                // Toggles between the original and the translated description. Example: the first
                // tap fetches a translation; the second tap restores originalDescription; the
                // third tap reuses the cached translatedDescription without a request.
                if (productState.getValue().isDescriptionTranslated) {
                    product1.isDescriptionTranslated = false;
                    product1.description = productState.getValue().originalDescription;
                } else {
                    if (productState.getValue().translatedDescription == null) {
                        translationService.request(productState.getValue().originalDescription, new ResultCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                result = (String) result;
                                product1.description = (String) result;
                                product1.translatedDescription = (String) result;
                                product1.isDescriptionTranslated = true;
                                productState.setValue(product1);
                            }

                            @Override
                            public void onItemsLoaded(List errors) {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }
                        });
                        // The return skips the final setValue, because the callback publishes
                        // product1 once the text arrives.
                        return;
                    } else {
                        product1.isDescriptionTranslated = true;
                        product1.description = productState.getValue().translatedDescription;
                    }
                }
                productState.setValue(product1);
        }
    }

    @Override
    public final ItemSource createRetryItem() {
        // Placeholder row for the paged list, with id -2 and a different value from the loading
        // row in the same constructor slot.
        return new ProductModel(-2L, null, 0, null, null, false, null, null, null, false, false, 0, 0.0f, null, null, null, null, null, 2, null, null, null, null, null, false, null, false, false, false, false);
    }

    @Override
    public final ItemSource createLoadingItem() {
        // Placeholder row with id -1, built like the retry row except for those two values.
        return new ProductModel(-1L, null, 0, null, null, false, null, null, null, false, false, 0, 0.0f, null, null, null, null, null, 1, null, null, null, null, null, false, null, false, false, false, false);
    }

    @Override
    public final void loadNextPage() {
        // Each page reads shopId from the current state and sends lastLoadedId, which
        // similarProductsCallback moves forward after each non-empty page.
        onLoadStarted();
        Long shopId = productState.getValue().shopId;
        Objects.requireNonNull(productRepository);
        App.api.getSimilarProducts(productId, shopId, lastLoadedId).enqueue(new ResultSubscriber(similarProductsCallback, ListResponseMapper.sourceListMapper));
    }

    public final void reportProduct(String reason, Long menuId) {
        // Only success has an effect: it navigates to the account home and fires reportSentEvent.
        // Error lists and failures are dropped.
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                ScreenNavigator.openAccountHome();
                reportSentEvent.setValue(true);
            }

            @Override
            public void onItemsLoaded(List errors) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };
        Objects.requireNonNull(similarProductsLoader);
        // The reason and the chosen menu option id go with this product's id.
        App.api.reportProduct(this.productId, reason, menuId).enqueue(new ResultSubscriber(callback, ResponseMapper.REPORT));
    }

    public final void updateFavoriteFlag(Long productId, boolean has) {
        // Applies a bookmark change made elsewhere. Nothing happens when the state is unset,
        // belongs to another product or already has that flag.
        if (this.productState.getValue() != null) {
            if (this.productState.getValue().id.equals(productId)
                    && (this.productState.getValue().isAddedToBookmark != has)) {
                ProductModel product = this.productState.getValue().copy();
                product.isAddedToBookmark = has;
                productState.setValue(product);
            }
        }
    }

    public final void refreshLoadingState() {
        // Example: if the product and related lists are loaded but the cart check is pending
        // (isLoaded false), the spinner stays. Only all three set hides it.
        isLoadingVisible.set(!isProductLoaded || !isRelatedLoaded || !isLoaded);
    }

    /** The scroll check of the similar-products grid: child count, item count, first visible. */
    public final void onListScrolled(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    /** After a review of this product was sent: the server's new review count and stars go into a fresh copy of productState. */
    public final void onProductReviewed(Long reviewedId) {
        // Reviews for any other product id are ignored.
        if (!productId.equals(reviewedId)) return;
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                ProductModel product = productState.getValue().copy();
                // Only reviews and stars are taken from the fetched model, and the rest of the
                // current state is kept.
                product.reviews = ((ProductModel) result).reviews;
                product.stars = ((ProductModel) result).stars;
                productState.setValue(product);
            }

            @Override
            public void onItemsLoaded(List errors) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };
        App.api.getProduct(productId).enqueue(new ResultSubscriber(callback, ListResponseMapper.sourceMapper));
    }
}
