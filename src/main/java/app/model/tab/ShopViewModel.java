/*
 * Loads one shop by id for a screen that needs only the shop and its load state. The constructor
 * sets loadState to loading and starts the request; the callback stores the shop and marks it
 * loaded, or marks it failed on a thrown error.
 */
package app.model.tab;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsatec.marketplace.App;

import java.util.List;
import java.util.Objects;

import app.content.ListResponseMapper;
import app.content.ProductListHolder;
import app.handlers.CallbackAction;
import app.model.ShopModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import network.ResultSubscriber;

public final class ShopViewModel extends ViewModel {
    public Long shopId;

    public ObservableField<LoadState> loadState;
    public ProductListHolder repository;

    public MutableLiveData<ShopModel> shop;

    public ShopViewModel(Long shopId) {
        this.shopId = shopId;
        loadState = new ObservableField<>(LoadState.ofLoading());
        shop = new MutableLiveData<>();
        repository = new ProductListHolder();

        loadShop();
    }

    public final void loadShop() {
        loadState.set(LoadState.ofLoading());

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ShopModel result = (ShopModel) o;
                // Here loadState becomes loaded before the shop value is set, the reverse of the
                // order in ShopDetailViewModel.
                loadState.set(LoadState.ofLoaded());
                shop.setValue(result);
            }

            @Override
            public void onError(Throwable t) {
                loadState.set(LoadState.ofFailed());
            }

            @Override
            public void onItemsLoaded(List errors) {
                // An error list leaves loadState unchanged; the handler gets code 404 added and a
                // CallbackAction built with the anonymous callback as this.
                ErrorBuilder.Handler request = ErrorBuilder.of(errors);
                request.addCode(404);
                request.handleWith(new CallbackAction(this, 2));
            }
        };
        Objects.requireNonNull(repository);
        App.api.getShopById(shopId).enqueue(new ResultSubscriber(callback, ListResponseMapper.SHOP));
    }
}
