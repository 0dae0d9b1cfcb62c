/*
 * Binds one attachment row to an AttachmentFileModel: its path loads the preview image, its
 * progress fills the progress bar, and its upload flags decide which of the progress bar, play
 * icon and retry button (with its parent) are shown. The model's values are read as plain fields,
 * not observables, so the row only refreshes when setViewModel is called again. Taps on the remove
 * and retry buttons go to the ClickPresenter handler with the tapped view's id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AttachmentFileModel;
import callback.ClickHandler;
import com.welsatec.marketplace.R;
import app.common.ImageBindings;
import app.presenter.ClickPresenter;

public final class ProgressItemBinding extends ProgressItemBindingBase implements ClickHandler.Listener {
    /**
     * Bits: 1 new view model, 2 new handler, 4 first pass; zero means nothing is pending.
     */
    public long dirtyFlags = -1L;
    public final ImageView previewImage;
    public final ImageView playIcon;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback1;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        // No views are looked up by id; all six slots come from mapBindings with a null id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[2], (ProgressBar) bindings[3], (ImageView) bindings[4]);
        this.removeButton.setTag((Object) null);
        this.progressIndicator.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.previewImage = (ImageView) bindings[1];
        this.previewImage.setTag((Object) null);
        this.playIcon = (ImageView) bindings[5];
        this.playIcon.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 4 is in mask 5, so the first pass binds the model's values, or the null-model
            // defaults, and attaches both listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int uploadingPropertyProgress = 0;
        int isUploadingVisibility = 0;
        int jPropertyFailedToUploadUpload = 0;
        int isUploadedZeroVisibility = 0;
        boolean isUploaded = false;
        boolean isFailedToUpload = false;
        String pathString = null;
        boolean isUploading = false;
        AttachmentFileModel attachmentFileModel = this.viewModel;
        // Mask 5 is bit 1 plus bit 4; the handler bit 2 is not in it, so a handler change alone
        // updates no view.
        if ((dirtyFlags & 5L) != 0L) {
            // With a null model every flag stays false, progress stays 0 and path stays null, so
            // the progress bar, play icon and retry button are all gone and the preview is loaded
            // with a null path.
            if (attachmentFileModel != null) {
                isUploaded = attachmentFileModel.isUploaded;
                isFailedToUpload = attachmentFileModel.isFailedToUpload;
                pathString = attachmentFileModel.path;
                uploadingPropertyProgress = attachmentFileModel.progress;
                isUploading = attachmentFileModel.isUploading;
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isUploaded ? 256L : 128L;
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isFailedToUpload ? 64L : 32L;
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isUploading ? 16L : 8L;
            }

            // Each view is visible (0) only when its own flag is true. The flags are read
            // independently, so a model with both isUploaded and isFailedToUpload set shows the
            // play icon and the retry button together.
            isUploadedZeroVisibility = isUploaded ? 0 : 8;
            jPropertyFailedToUploadUpload = isFailedToUpload ? 0 : 8;
            isUploadingVisibility = isUploading ? 0 : 8;
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Only the first pass attaches the listeners: mCallback1 (id 1) on removeButton and
            // mCallback2 (id 2) on retryButton.
            this.removeButton.setOnClickListener(this.mCallback1);
            this.retryButton.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The progress value is set even when the bar is hidden.
            this.progressIndicator.setProgress(uploadingPropertyProgress);
            this.progressIndicator.setVisibility(isUploadingVisibility);
            ImageBindings.loadCropped(this.previewImage, pathString);
            this.playIcon.setVisibility(isUploadedZeroVisibility);
            this.retryButton.setVisibility(jPropertyFailedToUploadUpload);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.retryButton.getParent()).setVisibility(jPropertyFailedToUploadUpload);
        }

    }

    @Override
    public final void setViewModel(AttachmentFileModel viewModel) {
        // Since the model's fields are not observed, calling this again with the same model is how
        // changed upload values reach the row.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(25);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        return false;
    }

    @Override
    public final void setHandler(ClickPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(33);
        this.requestRebind();
    }


    @Override
    public final void onClick(final int callbackId, final View view) {

        final boolean var3;
        final ClickPresenter var2;

        // Both callback ids pass the tapped view's id to onItemClick, so the handler tells remove
        // from retry by view id. A null handler or view, or another callback id, does nothing.
        switch (callbackId) {
            case 1:
                var2 = this.handler;
                var3 = var2 != null ? true : false;
                if (var3 && view != null) {
                    view.getId();
                    var2.onItemClick(view.getId());
                }
                break;
            case 2:
                var2 = this.handler;
                var3 = var2 != null ? true : false;
                if (var3 && view != null) {
                    view.getId();
                    var2.onItemClick(view.getId());
                }
        }
    }
}
