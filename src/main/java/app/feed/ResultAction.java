package app.feed;

import app.account2.ActionListener;
import app.account2.User;
import app.model.bookmark.LoadAction;

/**
 * Listener that runs once a user is available and uses that user's access and refresh tokens for a
 * request. Mode 0 loads the primary feed and mode 1 runs a search; both page from the owner's
 * cursor into the shared load callback. Any other mode fetches the detail of the selected item.
 * cleanup stops loading and resets the owner.
 */
public final class ResultAction implements ActionListener, LoadAction {

    public final PostFeedViewModel owner;
    public final int mode;

    public ResultAction(PostFeedViewModel owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAction(User user) {
        switch (mode) {
            case 0:
                owner.repository.loadPrimary(user.accessToken, user.refreshToken, owner.currentId, owner.currentKey, owner.loadCallback);
                break;

            case 1:
                // ReloadAction mode 2 takes its default branch, and that branch chains back to
                // this class in mode 2.
                owner.repository.searchProducts(user.accessToken, user.refreshToken, owner.currentId, owner.currentKey, new ReloadAction(owner, 2), owner.loadCallback);
                break;

            default:
                // Needs selectedIndex to be a valid index into the current items; the id is read
                // once, so the request and its callback refer to the same item.
                Long itemId = owner.items.getValue().get(owner.selectedIndex).id;
                owner.repository.fetchDetail(user.accessToken, user.refreshToken, itemId, new ItemIdCallback(owner, itemId));
                break;


        }

    }

    @Override
    public void cleanup() {
        owner.stopLoading();
        owner.reset();
    }
}
