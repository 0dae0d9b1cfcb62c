/*
 * Routes PostModel values to a BaseFeedViewModel: kind 0 calls markLiked and any other kind calls
 * replaceItem. DetailedPostsFragment attaches kind 0 to likedPosts and kind 1 to updatedPosts.
 */
package app.feed2;

import app.feed.BaseFeedViewModel;
import app.model.PostModel;

public final class PostObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final BaseFeedViewModel target;

    public PostObserver(BaseFeedViewModel baseFeedViewModel, int i) {
        this.kind = i;
        this.target = baseFeedViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.markLiked((PostModel) obj);
                return;
            default:
                this.target.replaceItem((PostModel) obj);
                return;
        }
    }
}
