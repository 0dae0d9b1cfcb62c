package app.chat;

import app.account2.ActionRunnable;
import app.post.detail.PostViewModel;

/**
 * Without a session the report with the reason chosen at position is sent without a token.
 */
public final class ChatNavigationAction implements ActionRunnable {
    public final PostViewModel owner;
    public final int position;
    public final int kind;

    public ChatNavigationAction(PostViewModel owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.reportPost(null, owner.menuItems.getValue().get(position).id);
    }
}
