/*
 * Chooses which feed ViewModel and list loader to build from a ProductArgs configuration. create
 * tests the config fields in a fixed order, categoryId, userId, sellerId, useFeed, then
 * useProductList, and returns at the first match, so a config with several fields set gets only
 * the earliest branch. Each branch builds new DataMapper, SimpleRequester and FeedFetcher
 * instances and passes config.feedSource along.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.DataMapper;
import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.feed.BaseFeedViewModel;
import app.feed.FeedViewModel;
import app.listing.BuyerListLoader;
import app.listing.CategoryProductLoader;
import app.listing.PagedProductLoader;
import app.listing.ProductListLoader;
import app.listing.SellerListLoader;
import dto.ProductArgs;

public final class ConfigViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    /**
     * Read on every create call; it must be non-null, since create dereferences it before any
     * check.
     */
    public ProductArgs config;

    public ConfigViewModelFactory(Application application, ProductArgs config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Checked first: for example, a config with both categoryId and userId set yields a
        // CategoryProductLoader, and the userId is ignored.
        if (config.categoryId != null) {
            return (T) new BaseFeedViewModel(application, new CategoryProductLoader(config.categoryId), new DataMapper(), new SimpleRequester(), new FeedFetcher(), config.feedSource, config.originKey);
        }
        if (config.userId != null) {
            return (T) new BaseFeedViewModel(application, new BuyerListLoader(config.userId), new DataMapper(), new SimpleRequester(), new FeedFetcher(), config.feedSource, config.originKey);
        }
        if (config.sellerId != null) {
            return (T) new BaseFeedViewModel(application, new SellerListLoader(config.sellerId), new DataMapper(), new SimpleRequester(), new FeedFetcher(), config.feedSource, config.originKey);
        }
        // Only this FeedViewModel branch omits originKey.
        if (config.useFeed) {
            return (T) new FeedViewModel(application, new PagedProductLoader(), new DataMapper(), new SimpleRequester(), new FeedFetcher(), config.feedSource);
        }
        if (config.useProductList) {
            return (T) new BaseFeedViewModel(application, new ProductListLoader(), new DataMapper(), new SimpleRequester(), new FeedFetcher(), config.feedSource, config.originKey);
        }
        // Fallback when no id is set and both flags are false.
        return (T) new BaseFeedViewModel(application, new PagedProductLoader(), new DataMapper(), new SimpleRequester(), new FeedFetcher(), config.feedSource, config.originKey);
    }
}
