/*
 * Loads an existing post into the shared listing form and saves the edits back. The constructor
 * starts the load at once with a callback kept in productCallback. onSuccess fills the title, the
 * attached product and the photos, while failures set loadError. A try_again click clears
 * loadError and reloads with the same callback. saveListing submits only when there are photos,
 * all of them are uploaded and no request is running.
 */
package app.player.model;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account2.RequestTask;
import app.imaging.util.ApiRequestHandler;
import app.listing.ActionRouter;
import app.listing.PagedProductLoader;
import app.model.AttachmentFileModel;
import app.model.ContentModel;
import app.model.PostModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class EditListingViewModel extends ListingViewModel {
    public ObservableBoolean loadError;
    public ObservableBoolean photosLoading;
    public Long editingProductId;
    public ResultCallback productCallback;

    public EditListingViewModel(Application application, PagedProductLoader repository, Long editProductId) {
        super(application, repository);
        editingProductId = editProductId;
        // loading must exist before loadPost is called, because every callback branch writes it
        // and the base class never creates it. It starts true because the post is being fetched.
        loading = new ObservableBoolean(true);
        photosLoading = new ObservableBoolean(false);
        loadError = new ObservableBoolean(false);
        // The assignment inside the argument stores the callback before the request starts, so a
        // retry in onClick can pass the same instance.
        repository.loadPost(editProductId, productCallback = new ResultCallback() {
            @Override
            public void onItemsLoaded(List exceptions) {
                loading.set(false);
                ErrorBuilder.Handler notFoundHandler = ErrorBuilder.of(exceptions);
                notFoundHandler.addCode(404);
                notFoundHandler.handleWith(new ApiRequestHandler(EditListingViewModel.this, 23));

                ErrorBuilder.Handler handler = ErrorBuilder.of(exceptions);
                handler.addCode(1);
                handler.show();

                if (photosLoading.get()) return;
                loadError.set(true);
            }

            @Override
            public void onSuccess(Object object) {
                PostModel result = (PostModel) object;
                EditListingViewModel.this.title.set(result.text);
                EditListingViewModel.this.attachedProduct.set(result.attachedProduct);

                List<AttachmentFileModel> list = new ArrayList<>();
                // Each content item becomes an attachment named after the last path segment of its
                // URL, so a/b/c.jpg gives c.jpg. A URL with no slash gives lastIndexOf -1, and the
                // whole URL is kept.
                for (ContentModel photo : result.contents) {
                    AttachmentFileModel attachment = new AttachmentFileModel(
                            null,
                            photo.preview,
                            true,
                            false,
                            false,
                            0,
                            photo.url.substring(photo.url.lastIndexOf("/") + 1),
                            photo.isVideo);
                    // Every loaded attachment gets id 0, and addPhotos numbers photos added later
                    // from the last entry's id plus one.
                    attachment.id = 0L;
                    list.add(attachment);
                }
                photos.setValue(list);
                loading.set(false);
            }

            @Override
            public void onError(Throwable error) {
                loading.set(false);
                loadError.set(true);
            }
        });
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.try_again) {
            loading.set(true);
            loadError.set(false);
            repository.loadPost(editingProductId, productCallback);
        }
    }

    @Override
    public final void saveListing() {
        // pickPhotoEvent fires before the checks, so observers receive it even when the save is
        // refused.
        pickPhotoEvent.setValue(Boolean.TRUE);
        if (photos.getValue().isEmpty() || !allPhotosUploaded() || loading.get()) return;
        // While loading is true, the guard above rejects repeated saves until a callback resets
        // it.
        loading.set(true);
        App.authManager.execute(new RequestTask(new ApiRequestHandler(this, 22), ActionRouter.EDIT_POST));
    }
}
