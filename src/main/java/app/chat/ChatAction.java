package app.chat;

import app.account2.ActionListener;
import app.account2.User;
import app.navigation.ScreenNavigator;
import app.ui.viewmodel.OpenNoticeViewModel;

/**
 * The signed-in half of opening a user from the user search: opens the screen of the user at
 * position in the results (that screen itself turns to the own profile when it is the user's own).
 */
public final class ChatAction implements ActionListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ChatAction(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        OpenNoticeViewModel viewModel = (OpenNoticeViewModel) this.target;
        ScreenNavigator.openOrderDetail(viewModel.items.getValue().get(position).id);
    }
}
