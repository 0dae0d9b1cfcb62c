/*
 * Shows an affiliate program together with a paged list of its shop's products, with links for
 * sharing either. Loading happens in two steps. refreshProducts, called by the constructor and by
 * try again, shows loading and requests the program through ApiRequestHandler kind 27 once a
 * session is restored. ProductListCallback, on success, stores the program in products and calls
 * loadMore. loadMore then pages the shop's products by lastProductId and lastProductCursor. The
 * share links carry the program's code, so they, like loadMore, need products to be set.
 */
package app.profile;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.math.BigDecimal;
import java.util.List;

import app.account2.RequestTask;
import app.affiliate.ui.ShareProductFragment;
import app.cart.holder.ItemSource;
import app.common.SingleLiveEvent;
import app.content.CategoryFetcher;
import app.content.FavoritesRequester;
import app.imaging.util.ApiRequestHandler;
import app.model.AffiliateProgramModel;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.player.model.NavigationAction;
import viewmodel.AffiliateViewModel;
import dto.ShareArgs;

public final class ProductListViewModel extends AffiliateViewModel<ProductModel> {

    /**
     * Paging cursor pair: the id and createdAt of the last product received. Both stay null until
     * the first non-empty page.
     */
    public Long lastProductId;

    public String lastProductCursor;

    public FavoritesRequester productRepository = new FavoritesRequester();

    public CategoryFetcher productLoader = new CategoryFetcher();

    /**
     * The affiliate program. It is null until it is stored on success, and both loadMore and the
     * share links read it.
     */
    public ObservableField<AffiliateProgramModel> products;

    public Long shopId;

    public ObservableBoolean loadingVisible;

    public ObservableBoolean errorVisible;

    public ObservableBoolean emptyVisible;

    public SingleLiveEvent<String> shareLink;

    // The same observables under the names the affiliate program screen binds by.
    public ObservableField<AffiliateProgramModel> affiliateProgram;

    public ObservableBoolean transactionVisible;

    public ObservableBoolean progressVisible;

    public ProductListViewModel(Long shopId) {
        this.products = new ObservableField<>();
        this.loadingVisible = new ObservableBoolean();
        this.errorVisible = new ObservableBoolean();
        this.emptyVisible = new ObservableBoolean();
        // The aliases share instances: affiliateProgram is products, transactionVisible is
        // loadingVisible, and progressVisible is emptyVisible. Each pair therefore changes
        // together.
        this.affiliateProgram = this.products;
        this.transactionVisible = this.loadingVisible;
        this.progressVisible = this.emptyVisible;
        this.shareLink = new SingleLiveEvent<>();
        this.shopId = shopId;
        // Loading starts in the constructor: first the program, then, once it is stored, the first
        // product page.
        refreshProducts();
    }

    public final void onClick(int id) {
        // Try again repeats the program load, and the product paging follows when the program
        // arrives.
        if (id == R.id.try_again) {
            refreshProducts();
        } else if (id == R.id.affiliate_program_product_share) {
            // The shop link carries the program's code as a query value. It needs products loaded;
            // before that, products.get() returns null.
            StringBuilder sb = new StringBuilder();
            sb.append("https://shop.example/shops/");
            sb.append(this.products.get().shop.id);
            sb.append("?code=");
            sb.append(this.products.get().code);
            this.shareLink.postValue(sb.toString());
        }
    }

    @Override
    public final void onItemClick(int index, int id) {
        super.onItemClick(index, id);
        if (index == R.id.product_open) {
            ScreenNavigator.openItemEdit(this.items.getValue().get(id).id);
        } else if (index == R.id.product_share) {
            String canonicalName = MainActivity.class.getCanonicalName();
            FragmentRequest.Builder fragmentRequest = new FragmentRequest.Builder(canonicalName);
            fragmentRequest.fragmentClass = ShareProductFragment.class;
            // The product's preview travels with the share text to the share screen.
            String str = this.items.getValue().get(id).preview;

            ProductModel productModel = this.items.getValue().get(id);
            // Share text layout: name, a space, the price formatted in the product's currency, a
            // blank line, then the product link with the program's code.
            StringBuilder sb = new StringBuilder();
            sb.append(productModel.name);
            sb.append(" ");
            // The price passes through doubleValue before BigDecimal.valueOf, so the formatter
            // receives the double's value.
            sb.append(App.currencyManager.format(BigDecimal.valueOf(productModel.price.doubleValue()),
                    productModel.currencyCode));
            sb.append("\n");
            sb.append("\n");
            sb.append("https://shop.example/products/");
            sb.append(productModel.id);
            sb.append("?code=");
            sb.append(this.products.get().code);
            fragmentRequest.setArgs(new ShareArgs(sb.toString(), str));
            fragmentRequest.replace = true;
            fragmentRequest.addToBackStack = true;
            fragmentRequest.containerId = R.id.full_screen;
            LiveDataCache.appendEntry(fragmentRequest.build());
        }
    }

    @Override
    public final ItemSource createLoadingItem() {
        return new ProductModel(Long.valueOf(-2), null, 0, null, null, false, null, null, null, false, false, 0, 0.0f,
                null, null, null, null, null, 2, null, null, null, null, null, false, null, false, false, false,
                false);
    }

    @Override
    public final ItemSource createEmptyItem() {
        return new ProductModel(Long.valueOf(-1), null, 0, null, null, false, null, null, null, false, false, 0, 0.0f,
                null, null, null, null, null, 1, null, null, null, null, null, false, null, false, false, false,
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
        startLoading();
        // Needs the program loaded, for its shop id; the first page is requested with null cursor
        // values.
        this.productLoader.loadFiltered(this.products.get().shop.id, this.lastProductId, this.lastProductCursor,
                new ResultCallback() {

                    @Override
                    public final void onItemsLoaded(List errorList) {
                        showError();
                    }

                    @Override
                    public final void onError(Throwable th) {
                        showError();
                    }

                    @Override
                    public final void onSuccess(Object obj) {
                        List<ProductModel> postItems = (List<ProductModel>) obj;
                        // Loading stops before the cursor moves and the page is shown; an empty
                        // page keeps the previous cursor.
                        ProductListViewModel.this.stopLoading();
                        if (!postItems.isEmpty()) {
                            ProductListViewModel.this.lastProductId = postItems.get(postItems.size() - 1).id;
                            ProductListViewModel.this.lastProductCursor = postItems.get(postItems.size() - 1).createdAt;
                        }
                        ProductListViewModel.this.showItems(postItems);
                    }
                });
    }

    public final void refreshProducts() {
        // Shows the loading view and hides any earlier error, then loads the program once a
        // session is restored.
        this.loadingVisible.set(true);
        this.errorVisible.set(false);
        App.authManager.restoreSession(
                new RequestTask(new ApiRequestHandler(this, 27), NavigationAction.homeAction));
    }
}
