/*
 * Relays LiveData values to a MediaPostsFragment by kind. Kind 0 shows a report-sent snackbar.
 * Kind 1 copies a String to the clipboard as plain text labelled URL and shows a copied snackbar.
 * Any other kind forwards an OptionClick's position to the fragment's
 * postViewModel.selectPosition. The observed LiveData must carry the type its kind casts to, or
 * the cast throws.
 */
package app.feed2;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.appcompat.app.AppCompatActivity;
import ui.text.CopiedSnackbar;
import ui.text.OptionClick;
import ui.text.ReportSentSnackbar;

public final class MainObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final MediaPostsFragment target;

    public MainObserver(MediaPostsFragment mediaPostsFragment, int i) {
        this.kind = i;
        this.target = mediaPostsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.Fragment fragment = this.target;
                Boolean reported = (Boolean) obj;
                int position = MediaPostsFragment.FIRST_POSITION;
                // The value is ignored, and only its arrival triggers the snackbar. requireActivity() must
                // return an AppCompatActivity or the cast fails.
                ReportSentSnackbar.show((AppCompatActivity) fragment.requireActivity());
                return;
            case 1:
                androidx.fragment.app.Fragment fragment2 = this.target;
                String str = (String) obj;
                int position2 = MediaPostsFragment.FIRST_POSITION;
                ((ClipboardManager) fragment2.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("URL", str));
                CopiedSnackbar.show((AppCompatActivity) fragment2.requireActivity());
                return;
            // Catches every kind other than 0 and 1, so kind 2 and any higher number select a
            // position.
            default:
                MediaPostsFragment mediaPostsFragment = this.target;
                OptionClick optionClick = (OptionClick) obj;
                mediaPostsFragment.postViewModel.selectPosition(optionClick.position);
                return;
        }
    }
}
