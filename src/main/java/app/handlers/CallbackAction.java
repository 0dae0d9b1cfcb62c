package app.handlers;

import app.account2.ActionRunnable;
import app.model.bookmark.ErrorBuilder;
import app.model.tab.ShopDetailViewModel;
import app.navigation.ScreenNavigator;

/**
 * Small callbacks of the shop screens, chosen by kind: 2, what a 404 for the shop runs (the shop
 * is gone, so leave it); 3, the guest half of the shop menu (no block entry without a user).
 */
public final class CallbackAction implements ActionRunnable, ErrorBuilder.Callback {
    public final Object target;
    public final int kind;

    public CallbackAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 3: the menu with copy link and send report only. */
    @Override
    public void run() {
        ((ShopDetailViewModel) target).buildMenu();
    }

    /** Kind 2: a 404 for the shop. */
    @Override
    public void onAction() {
        ScreenNavigator.goBackToPrevious();
    }
}
