/*
 * Creates a new listing. The form starts empty and idle, and saveListing submits the create
 * request once there is at least one photo, every photo is uploaded and no request is pending.
 */
package app.player.model;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.welsatec.marketplace.App;

import app.account2.RequestTask;
import app.imaging.util.ApiRequestHandler;
import app.listing.ActionRouter;
import app.listing.PagedProductLoader;

public final class NewListingViewModel extends ListingViewModel {

    public NewListingViewModel(Application application, PagedProductLoader repository) {
        super(application, repository);
        // loading starts false because nothing is fetched, and it must be set here because the
        // base class reads it.
        loading = new ObservableBoolean(false);
    }

    @Override
    public final void saveListing() {
        pickPhotoEvent.setValue(Boolean.TRUE);
        if (photos.getValue().isEmpty() || !allPhotosUploaded() || loading.get()) return;
        loading.set(true);
        App.authManager.execute(new RequestTask(new ApiRequestHandler(this, 21), ActionRouter.CREATE_POST));
    }
}
