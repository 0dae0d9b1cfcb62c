/*
 * Observer for two UserFragment streams, picked by kind: 0 shows a block-status snackbar built
 * from the emitted Boolean, and any other kind opens the emitted string as a URL through an
 * ACTION_VIEW intent.
 */
package userscreen;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import ui.text.BlockStatusSnackbar;

public final class UrlObserver implements Observer {
    public final int kind;
    public final UserFragment fragment;

    @Override
    public final void onChanged(Object t) {

        switch (kind) {
            case 0:{

                Fragment event = fragment;
                Boolean it = (Boolean) t;
                int defaultPosition = UserFragment.defaultPosition;
                BlockStatusSnackbar.show((AppCompatActivity) event.getActivity(), it);

            }        break;
            default: {

                Fragment event = fragment;
                String linkUrl = (String) t;
                int defaultPosition = UserFragment.defaultPosition;
                // Uri.parse does not validate the string; if no installed app handles the intent,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(linkUrl));
                Intent viewIntent = intent;
                Objects.requireNonNull(event);
                event.startActivity(viewIntent);

    }
        }
    }

    public UrlObserver(UserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
