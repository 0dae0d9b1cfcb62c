/*
 * Builds a NewListingViewModel for a ViewModelProvider from the stored Application and a fresh
 * PagedProductLoader.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.listing.PagedProductLoader;
import app.player.model.NewListingViewModel;

public final class AppViewModelFactory implements ViewModelProvider.Factory {
    public Application application;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never read, so callers must ask for a type the NewListingViewModel can be
        // cast to; each call makes a new loader.
        return (T) new NewListingViewModel(application, new PagedProductLoader());
    }
}
