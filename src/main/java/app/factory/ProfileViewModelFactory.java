/*
 * Creates a PostDetailViewModel from the stored Application and Long id plus new DataMapper,
 * NoopSupplier, PagedProductLoader, SimpleRequester and FeedFetcher instances.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.DataMapper;
import app.content.FeedFetcher;
import app.content.SimpleRequester;
import app.data.source.NoopSupplier;
import app.listing.PagedProductLoader;
import app.player.model.PostDetailViewModel;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public ProfileViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // id is the last argument, after the five new helpers; each create call builds its own
        // helper instances, none shared between ViewModels.
        return (T) new PostDetailViewModel(application, new DataMapper(), new NoopSupplier(), new PagedProductLoader(), new SimpleRequester(), new FeedFetcher(), id);
    }
}
