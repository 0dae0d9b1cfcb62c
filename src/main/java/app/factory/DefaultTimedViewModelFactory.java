/*
 * Creates a SimpleFeedViewModel from the stored Application and new SearchResultLoader,
 * DataMapper, SimpleRequester and FeedFetcher instances.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.DataMapper;
import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.feed.SimpleFeedViewModel;
import app.listing.SearchResultLoader;

public final class DefaultTimedViewModelFactory implements ViewModelProvider.Factory {
    public Application application;

    public DefaultTimedViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The final argument is the fixed value 0L on every call; nothing in this factory lets a
        // caller supply another.
        return (T) new SimpleFeedViewModel(application, new SearchResultLoader(), new DataMapper(), new SimpleRequester(), new FeedFetcher(), 0L);
    }
}
