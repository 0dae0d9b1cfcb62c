/*
 * Routes one upload's outcome to the static ListingViewModel helpers for its photo. A result list
 * goes to markUploadDone, a String result to setCaption and a thrown error to markFailed.
 * MediaUploadCallback uses it for video uploads.
 */
package app.player.model;

import java.util.List;

import app.model.AttachmentFileModel;
import app.model.bookmark.ResultCallback;

public final class PhotoCallback implements ResultCallback {
    public final ListingViewModel viewModel;
    public final AttachmentFileModel photo;

    public PhotoCallback(ListingViewModel viewModel, AttachmentFileModel photo) {
        this.viewModel = viewModel;
        this.photo = photo;
    }

    @Override
    public void onItemsLoaded(List exceptions) {
        ListingViewModel.markUploadDone(viewModel, exceptions, photo);
    }

    @Override
    public void onSuccess(Object result) {
        ListingViewModel.setCaption(viewModel, photo, (String) result);
    }

    @Override
    public void onError(Throwable error) {
        ListingViewModel.markFailed(viewModel, photo);
    }
}
