/*
 * Glide target that shares a loaded bitmap. It saves the image to the device's media store, then
 * opens a share chooser carrying the image and the view model's share title. If saving fails, the
 * user sees a toast and nothing is shared.
 */
package app.affiliate.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import app.profile.AffiliateShareViewModel;

public final class ShareImageTarget extends CustomTarget<Bitmap> {
    public final ShareProductFragment fragment;
    public final AffiliateShareViewModel viewModel;

    public ShareImageTarget(final ShareProductFragment fragment, final AffiliateShareViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResourceReady(final Bitmap o, final com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        final Intent intent = new Intent("android.intent.action.SEND");
        // The same title fills both the text and subject extras, so a receiver that reads either
        // one gets it.
        intent.putExtra("android.intent.extra.TEXT", this.viewModel.shareTitle.get());
        intent.putExtra("android.intent.extra.SUBJECT", this.viewModel.shareTitle.get());
        final String path = MediaStore.Images.Media.insertImage(this.fragment.getContext().getContentResolver(), (Bitmap) o, "IMG_" + System.currentTimeMillis(), null);
        // insertImage returns null when the image cannot be stored; returning here avoids calling
        // Uri.parse with null.
        if (path == null) {
            Toast.makeText(this.fragment.getContext(), "Could not save image", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("android.intent.extra.STREAM", Uri.parse(path));
        // The chooser opens only after the stream extra is set, so every shared intent carries the
        // saved image.
        intent.setType("*/*");
        this.fragment.startActivity(Intent.createChooser(intent, "Send"));
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }
}
