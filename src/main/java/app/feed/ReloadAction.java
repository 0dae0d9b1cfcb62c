package app.feed;

import app.account2.ActionRunnable;
import app.model.bookmark.LoadAction;

/**
 * Runnable that refreshes the category feed from the owner's current paging cursor, with results
 * going to the shared load callback. Mode 0 passes no follow-up action. Any other mode passes a
 * ResultAction in mode 2, which fetches the selected item's detail. cleanup stops loading and
 * resets the owner.
 */
public final class ReloadAction implements ActionRunnable, LoadAction {

    public final PostFeedViewModel owner;
    public final int mode;

    public ReloadAction(PostFeedViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                owner.repository.refreshCategory(owner.currentId, owner.currentKey, null, owner.loadCallback);
                break;

            default:
                // Modes 1, 2 and above all take this branch.
                owner.repository.refreshCategory(owner.currentId, owner.currentKey, new ResultAction(owner, 2), owner.loadCallback);
                break;

        }

    }

    @Override
    public void cleanup() {
        owner.stopLoading();
        owner.reset();
    }
}
