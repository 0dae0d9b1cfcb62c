/*
 * Two constructors over PostFeedViewModel: the one taking a key calls load() at once, and the one
 * without a key leaves loading to the subclass.
 */
package app.feed;

import android.app.Application;

import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.listing.ProductLoader;
import cache.CacheStore;

public class BaseFeedViewModel extends PostFeedViewModel {

    public BaseFeedViewModel(Application root, ProductLoader repo, CacheStore store, SimpleRequester networker, FeedFetcher src, Long id, String key) {
        super(root, repo, store, src, id, key);
        load();
    }

    /**
     * No load() here, so a subclass such as FeedViewModel can call it once its own fields, like
     * callback, are assigned.
     */
    public BaseFeedViewModel(Application root, ProductLoader repo, CacheStore store, SimpleRequester networker, FeedFetcher src, Long id) {
        super(root, repo, store, src, id, null);
    }
}
