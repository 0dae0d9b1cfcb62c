package app.feed;

import android.app.Application;

import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.listing.ProductLoader;
import cache.CacheStore;

public final class SimpleFeedViewModel extends PostFeedViewModel {

    /**
     * No key is passed, so paging starts from id alone. Loading begins in the constructor.
     */
    public SimpleFeedViewModel(Application root, ProductLoader repo, CacheStore cache, SimpleRequester networker, FeedFetcher src, Long id) {
        super(root, repo, cache, src, id, null);
        load();
    }

    /** Each page shows the progress row while it loads, in place of the try-again row on a retry. */
    @Override
    public void startLoading() {
        showLoading();
    }
}
