package app.chat;

import app.account2.ActionRunnable;
import app.presenter.video.ProductViewModel;

/**
 * The fallback half of a product report when no session can be restored: sends the reason at
 * position in the product screen's menu items without a token.
 */
public final class PositionListener implements ActionRunnable {
    public final Object target;
    public final int position;
    public final int kind;

    public PositionListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProductViewModel viewModel = (ProductViewModel) this.target;
        viewModel.reportProduct(null, viewModel.menuItems.getValue().get(position).id);
    }
}
