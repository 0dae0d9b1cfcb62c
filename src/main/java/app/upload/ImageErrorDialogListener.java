package app.upload;

import android.content.DialogInterface;

/**
 * The OK button of the dialog that tells a image failed to upload: it only closes the dialog.
 */
public final class ImageErrorDialogListener implements DialogInterface.OnClickListener {
    public static final ImageErrorDialogListener INSTANCE = new ImageErrorDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
