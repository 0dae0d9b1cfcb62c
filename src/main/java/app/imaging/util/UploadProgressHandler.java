package app.imaging.util;

import app.model.AttachmentFileModel;
import app.model.bookmark.ProgressCallback;
import app.player.model.ListingViewModel;

/**
 * Records a video's upload progress on its photo entry. kind is carried as the call site gives it.
 */
public final class UploadProgressHandler implements ProgressCallback {
    public final ListingViewModel viewModel;
    public final AttachmentFileModel photo;
    public final int kind;

    public UploadProgressHandler(ListingViewModel viewModel, AttachmentFileModel photo, int kind) {
        this.viewModel = viewModel;
        this.photo = photo;
        this.kind = kind;
    }

    @Override
    public void onProgress(int percents) {
        viewModel.setUploadProgress(photo, percents);
    }
}
