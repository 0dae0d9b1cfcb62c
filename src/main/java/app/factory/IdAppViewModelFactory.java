/*
 * Creates an EditListingViewModel from the stored Application, a new PagedProductLoader and the
 * stored Long id.
 */
package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.listing.PagedProductLoader;
import app.player.model.EditListingViewModel;

public final class IdAppViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public Long id;

    public IdAppViewModelFactory(Application application, Long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // id is passed as a boxed Long, so a null id reaches the ViewModel unchanged.
        return (T) new EditListingViewModel(application, new PagedProductLoader(), id);
    }
}
