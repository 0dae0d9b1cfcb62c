package app.auth;

import app.account2.ActionListener;
import app.account2.User;
import app.presenter.video.ProductViewModel;

/**
 * The signed-in half of the product screen's cart status check: asks, with the session's tokens,
 * whether the product (value, its id) is in the cart; favoriteStatusCallback takes the answer.
 */
public final class SubmitAction implements ActionListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public SubmitAction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        ProductViewModel viewModel = (ProductViewModel) this.target;
        viewModel.sessionRepository.loadCount(user.accessToken, user.refreshToken, (Long) this.value, viewModel.favoriteStatusCallback);
    }
}
