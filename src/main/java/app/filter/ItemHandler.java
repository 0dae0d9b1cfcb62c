/*
 * Bundles a view model, a list item and its position for one of two jobs, picked by the
 * constructor. Built with a ProductListViewModel, it acts as a background-task callback that
 * updates a product's bookmark state. Built with a CheckoutViewModel, it acts as an action
 * listener that removes a cart product using the user's tokens. Each method casts the stored
 * fields to its own types, so using an object made for one job on the other throws
 * ClassCastException.
 */
package app.filter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.imaging.util.ResultMapper;
import viewmodel.BaseViewModel;
import app.cart.holder.ItemSource;
import app.content.IdApiCall;
import app.model.CartProductModel;
import app.model.bookmark.ConvertCallback;
import app.model.item.ProductModel;
import app.order.CheckoutViewModel;
import app.order.RemoveItemCallback;
import app.task.TaskCallback;

public final class ItemHandler implements TaskCallback, ActionListener {

    public final ViewModel viewModel;
    public final ItemSource item;
    public final int position;

    public ItemHandler(ProductListViewModel viewModel, ProductModel item, int position) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
    }

    public ItemHandler(CheckoutViewModel viewModel, int position, CartProductModel item) {
        this.viewModel = viewModel;
        this.position = position;
        this.item = item;
    }

    // Updates the product's bookmark flag when it differs from the stored state
    @Override
    public final void onResult(Object data) {
        BaseViewModel viewModel = (ProductListViewModel) this.viewModel;
        ProductModel model = (ProductModel) this.item;
        int position = this.position;
        // A non-null result means bookmarked. Nothing happens when the stored flag already
        // matches, so the list is not published again for no change.
        if (model.isAddedToBookmark != (data != null)) {
            // A copy is changed and put at the same position, so the original object keeps its
            // previous flag.
            ProductModel productModel = model.copy();
            productModel.isAddedToBookmark = data != null;
            ((List) viewModel.products.getValue()).set(position, productModel);
            MutableLiveData products = viewModel.products;
            // Setting the same list again notifies the LiveData's observers after the change made
            // in place.
            products.setValue((List) products.getValue());
        }
    }

    @Override
    public final void onAction(User user) {
        CheckoutViewModel viewModel = (CheckoutViewModel) this.viewModel;
        int position = this.position;
        CartProductModel cartItem = (CartProductModel) this.item;
        String accessToken = user.accessToken;
        String refreshToken = user.refreshToken;
        // The id sent to the API is read from the cart at this position, not from the stored cart
        // item.
        Long itemId = viewModel.cart.getValue().products.get(position).id;
        RemoveItemCallback callback = new RemoveItemCallback(viewModel, cartItem);
        // The access token goes with the request. The refresh token, RemoveItemCallback and a
        // result mapper are given to ConvertCallback, which handles the response.
        App.api.removeCartProduct(itemId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResultMapper.mapperTwentyFour, new IdApiCall(itemId, 4)));
    }
}
