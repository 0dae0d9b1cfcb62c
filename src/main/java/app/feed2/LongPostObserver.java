/*
 * Routes Long post ids to a BaseFeedViewModel: kind 0 calls unmarkLiked and any other kind calls
 * removeItem. DetailedPostsFragment uses kind 0 for unlikedIds and kind 1 for deletedIds.
 */
package app.feed2;

import app.feed.BaseFeedViewModel;

public final class LongPostObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final BaseFeedViewModel target;

    public LongPostObserver(BaseFeedViewModel baseFeedViewModel, int i) {
        this.kind = i;
        this.target = baseFeedViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.unmarkLiked((Long) obj);
                return;
            default:
                this.target.removeItem((Long) obj);
                return;
        }
    }
}
