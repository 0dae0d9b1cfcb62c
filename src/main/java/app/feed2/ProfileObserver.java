/*
 * Routes values to a LoadingFeedViewModel by kind. Kind 0 casts the value to a PostModel and calls
 * replaceItem, and any other kind casts it to a Long and calls unmarkLiked. The observed LiveData
 * must carry the matching type, or the cast throws.
 */
package app.feed2;

import app.feed.LoadingFeedViewModel;
import app.model.PostModel;

public final class ProfileObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final LoadingFeedViewModel target;

    public ProfileObserver(LoadingFeedViewModel loadingFeedViewModel, int i) {
        this.kind = i;
        this.target = loadingFeedViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.replaceItem((PostModel) obj);
                return;
            default:
                this.target.unmarkLiked((Long) obj);
                return;
        }
    }
}
