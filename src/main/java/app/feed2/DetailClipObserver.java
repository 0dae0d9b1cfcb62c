/*
 * Relays LiveData values to a DetailedPostsFragment, with the kind passed to the constructor
 * choosing the action. Kind 0 casts the value to an OptionClick and passes its position to the
 * fragment's feed view model. Any other kind casts the value to a String, makes it the primary
 * clip as plain text labelled URL, and shows a copied snackbar on the host activity.
 */
package app.feed2;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.appcompat.app.AppCompatActivity;
import ui.text.CopiedSnackbar;
import ui.text.OptionClick;

public final class DetailClipObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final DetailedPostsFragment target;

    public DetailClipObserver(DetailedPostsFragment detailedPostsFragment, int i) {
        this.kind = i;
        this.target = detailedPostsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every kind other than 0 falls to the clipboard branch, so kind 1 and kind 7 act the
        // same; DetailedPostsFragment uses kind 1 for its urlEvents.
        switch (this.kind) {
            case 0:
                DetailedPostsFragment detailedPostsFragment = this.target;
                OptionClick optionClick = (OptionClick) obj;
                detailedPostsFragment.viewModel.selectPosition(optionClick.position);
                return;
            default:
                androidx.fragment.app.Fragment fragment = this.target;
                String str = (String) obj;
                int type = DetailedPostsFragment.DEFAULT_TYPE;
                ((ClipboardManager) fragment.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("URL", str));
                CopiedSnackbar.show((AppCompatActivity) fragment.requireActivity());
                return;
        }
    }
}
