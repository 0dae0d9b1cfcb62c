package app.upload;

import android.content.DialogInterface;

/**
 * The OK button of the dialog that tells a video failed to upload: it only closes the dialog.
 */
public final class VideoErrorDialogListener implements DialogInterface.OnClickListener {
    public static final VideoErrorDialogListener INSTANCE = new VideoErrorDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
