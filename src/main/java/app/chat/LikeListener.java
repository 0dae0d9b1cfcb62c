package app.chat;

import app.account2.ActionListener;
import app.account2.User;
import app.feed.DeleteCallback;
import app.feed.FavoriteCallback;
import app.feed.PostFeedViewModel;
import app.model.PostModel;

/**
 * Toggles the like of the post at position for the signed-in user. The list shows the new state at
 * once; DeleteCallback (like) and FavoriteCallback (unlike) roll it back if the request fails.
 */
public final class LikeListener implements ActionListener {
    public final PostFeedViewModel owner;
    public final int position;
    public final int kind;

    public LikeListener(PostFeedViewModel owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction(User user) {
        PostModel post = owner.items.getValue().get(position);
        PostModel toggled = post.copy();
        toggled.isLiked = !post.isLiked;
        toggled.likes += toggled.isLiked ? 1 : -1;
        owner.items.getValue().set(position, toggled);
        owner.items.setValue(owner.items.getValue());

        if (toggled.isLiked) {
            owner.cache.like(user.accessToken, user.refreshToken, post.id, new DeleteCallback(owner, toggled));
        } else {
            owner.cache.unlike(user.accessToken, user.refreshToken, post.id, new FavoriteCallback(owner, toggled));
        }
    }
}
