package app.chat;

import app.account2.ActionRunnable;
import app.navigation.ScreenNavigator;
import app.ui.viewmodel.OpenNoticeViewModel;

/**
 * The half of opening a user from the user search that runs when no session can be restored:
 * opens the screen of the user at position in the results.
 */
public final class ChatCallback implements ActionRunnable {
    public final Object target;
    public final int position;
    public final int kind;

    public ChatCallback(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        OpenNoticeViewModel viewModel = (OpenNoticeViewModel) this.target;
        ScreenNavigator.openOrderDetail(viewModel.items.getValue().get(position).id);
    }
}
