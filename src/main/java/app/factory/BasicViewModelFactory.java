/*
 * Supplies a LoadingFeedViewModel wired with the stored Application and new FilteredProductLoader,
 * DataMapper, SimpleRequester and FeedFetcher instances.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.DataMapper;
import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.feed.LoadingFeedViewModel;
import app.listing.FilteredProductLoader;

public final class BasicViewModelFactory implements ViewModelProvider.Factory {
    public Application application;

    public BasicViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The last two constructor arguments are passed as null; modelClass is not consulted, so
        // the result is a LoadingFeedViewModel whatever class is requested.
        return (T) new LoadingFeedViewModel(application, new FilteredProductLoader(), new DataMapper(), new SimpleRequester(), new FeedFetcher(), null, null);
    }
}
