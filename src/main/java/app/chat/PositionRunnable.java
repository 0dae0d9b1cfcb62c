package app.chat;

import app.account2.ActionListener;
import app.account2.User;
import app.presenter.video.ProductViewModel;

/**
 * The signed-in half of a product report: sends the reason at position in the product screen's
 * menu items with the session's token.
 */
public final class PositionRunnable implements ActionListener {
    public final Object target;
    public final int position;
    public final int kind;

    public PositionRunnable(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        ProductViewModel viewModel = (ProductViewModel) this.target;
        viewModel.reportProduct(user.accessToken, viewModel.menuItems.getValue().get(position).id);
    }
}
