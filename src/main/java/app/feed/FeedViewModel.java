/*
 * Shows the one post named by currentId as a one-row feed. load and refresh pass a ResultHandler
 * and a DeferredAction of the same mode (0 to load, 1 to refresh) to restoreSession. Whichever of
 * them runs sends its answer to callback, which wraps the post in a list for loadCallback.
 */
package app.feed;

import android.app.Application;

import com.welsatec.marketplace.App;

import java.util.Collections;
import java.util.List;

import app.account2.RequestTask;
import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.listing.ProductLoader;
import app.model.PostModel;
import app.model.bookmark.ResultCallback;
import cache.CacheStore;

public final class FeedViewModel extends BaseFeedViewModel {
    /**
     * Turns single-post answers into the list shape that loadCallback expects; failure payloads
     * and errors pass through unchanged.
     */
    public ResultCallback<PostModel> callback = new ResultCallback<PostModel>() {
        @Override
        public void onItemsLoaded(List items) {
            loadCallback.onItemsLoaded(items);
        }

        @Override
        public void onSuccess(PostModel result) {
            // The one post is the whole list: once it is held, a second answer for it (a guest's
            // loadCart asks twice) is not added again, and no further page is asked for.
            if (pageState.endReached) {
                return;
            }
            loadCallback.onSuccess(Collections.singletonList(result));
            pageState.endReached = true;
        }
        @Override
        public void onError(Throwable e) {
            loadCallback.onError(e);
        }
    };

    @Override
    final public void refresh() {
        // Unlike the base refresh, currentId is not put back to originId. In mode 1 the handlers
        // themselves cancel the pending request and clear the rows.
        reset();
        App.authManager.restoreSession(new RequestTask(new ResultHandler(this, 1), new DeferredAction(this, 1)));
    }

    @Override
    final public void load() {
        startLoading();
        App.authManager.restoreSession(new RequestTask(new ResultHandler(this, 0), new DeferredAction(this, 0)));
    }

    public FeedViewModel(Application root, ProductLoader repo, CacheStore store, SimpleRequester networker, FeedFetcher src, Long id) {
        super(root, repo, store, networker, src, id);
        // Called here rather than in a base constructor, so callback, which both handlers read,
        // already exists.
        load();
    }
}
