package app.chat;

import app.account2.ActionListener;
import app.account2.User;
import app.post.detail.PostViewModel;

/**
 * Sends the report with the reason chosen at position in the profile's menu, with the signed-in
 * user's token.
 */
public final class ChatActionListener implements ActionListener {
    public final PostViewModel owner;
    public final int position;
    public final int kind;

    public ChatActionListener(PostViewModel owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        owner.reportPost(user.accessToken, owner.menuItems.getValue().get(position).id);
    }
}
