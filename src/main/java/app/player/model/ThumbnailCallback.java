/*
 * Routes the outcome of an image upload started by MediaUploadCallback to the ListingViewModel
 * helpers for its photo. Result lists go to markUploadDone, success to setCaption and errors to
 * markFailed.
 */
package app.player.model;

import java.util.List;

import app.model.AttachmentFileModel;
import app.model.bookmark.ResultCallback;

public final class ThumbnailCallback implements ResultCallback {
    public final ListingViewModel viewModel;
    public final AttachmentFileModel photo;

    public ThumbnailCallback(ListingViewModel viewModel, AttachmentFileModel photo) {
        this.viewModel = viewModel;
        this.photo = photo;
    }

    @Override
    public void onItemsLoaded(List exceptions) {
        ListingViewModel.markUploadDone(viewModel, exceptions, photo);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to String, so a result of any other type throws ClassCastException.
        ListingViewModel.setCaption(viewModel, photo, (String) result);
    }

    @Override
    public void onError(Throwable error) {
        ListingViewModel.markFailed(viewModel, photo);

    }
}
