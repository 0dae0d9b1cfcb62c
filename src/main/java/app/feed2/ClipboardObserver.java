/*
 * LiveData observer for NewPostsFragment whose type picks the action: 0 passes a clicked option's
 * position to the view model's handleLoadState, and any other type copies the posted URL string to
 * the clipboard.
 */
package app.feed2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import ui.text.OptionClick;

public final class ClipboardObserver implements androidx.lifecycle.Observer {
    public final NewPostsFragment fragment;
    public final int type;

    public ClipboardObserver(NewPostsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                OptionClick click = (OptionClick) value;
                fragment.viewModel.handleLoadState(click.position);
                break;
            default:
                // Other types expect a String, placed in a plain-text clip labelled URL;
                // getContext() is only non-null while the fragment is attached.
                String url = (String) value;
                ((ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("URL", url));
        }
    }
}
