/*
 * Runs a cart action for the product held by a ProductViewModel once a User is available, with the
 * action chosen by the mode fixed at construction. Modes 0 and 1 both ask sessionRepository
 * whether the product is in the cart and report through the view model's favoriteStatusCallback.
 * Mode 2 and any other value post an add-to-cart request.
 */
package app.presenter.video;

import com.welsatec.marketplace.App;

import java.util.Objects;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IdApiCall;
import app.imaging.util.ResultMapper;
import app.model.bookmark.ConvertCallback;

public final class ProductEventHandler implements ActionListener {

    public final int mode;
    public final ProductViewModel viewModel;

    public ProductEventHandler(ProductViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction(User user) {
        switch (this.mode) {
            case 0:
                viewModel.sessionRepository.checkCart(user.accessToken, user.refreshToken, viewModel.productId, viewModel.favoriteStatusCallback);
                break;
            case 1:
                viewModel.sessionRepository.checkCart(user.accessToken, user.refreshToken, viewModel.productId, viewModel.favoriteStatusCallback);
                break;
            case 2:
            default:
                Long productId = viewModel.productId;
                Objects.requireNonNull(viewModel.sessionRepository);
                // The refresh token and ResultMapper.countMapper go into ConvertCallback with the
                // request, and ProductIdCallback receives the result and stores it as the view
                // model's cartId.
                App.api.addCartProduct(productId, user.accessToken).enqueue(new ConvertCallback<>(user.refreshToken,
                        new ProductIdCallback(viewModel), ResultMapper.countMapper, new IdApiCall(productId, 5)));
        }
    }
}
