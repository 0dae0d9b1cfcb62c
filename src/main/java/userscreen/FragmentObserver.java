/*
 * One Observer class serves several UserFragment LiveData streams, with kind choosing how the
 * emitted value is cast and handled. Kind 0 shows a report confirmation, 1 binds profile data, and
 * 2 copies a string to the clipboard. Any other kind forwards a clicked option's position to the
 * fragment's PostViewModel. The kind must match the stream the observer is attached to, because
 * each branch casts the value and a mismatch throws ClassCastException.
 */
package userscreen;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import androidx.appcompat.app.AppCompatActivity;

import app.imaging.util.DispatchRunnable;

import app.model.UserModel;

import app.post.detail.PostViewModel;

import ui.text.CopiedSnackbar;
import ui.text.OptionClick;
import ui.text.ReportSentSnackbar;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final UserFragment fragment;

    @Override
    public final void onChanged(Object t) {

        switch (kind) {
            case 0: {

                //it:Boolean
                Fragment event = fragment;
                // The Boolean is cast but never read, so any emission, true or false, shows the
                // same snackbar.
                Boolean it=(Boolean)t;
                int defaultPosition = UserFragment.defaultPosition;
                ReportSentSnackbar.show((AppCompatActivity) event.requireActivity());

            }
            break;
            case 1: {

                UserModel it = (UserModel) t;
                fragment.binding.setFeed(it);
                fragment.binding.descriptionText.setText(it.biography);
                // Posted to the view rather than run directly, so it runs later on the UI thread,
                // after the new description text has been set.
                fragment.binding.descriptionText.post(new DispatchRunnable(fragment, 6));


            }
            break;
            case 2: {

                //it:String
                Fragment event = fragment;
                String text =  (String)t;
                int defaultPosition = UserFragment.defaultPosition;
                // Gets a handle to the clipboard service.
                Object co = event.getContext().getSystemService("clipboard");

                ClipboardManager clipboard =   (ClipboardManager) co;

// Creates a new text clip to put on the clipboard
                String clipLabel = "URL";
                String clipText = text;
                ClipData clip = ClipData.newPlainText(clipLabel, clipText);

// Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                CopiedSnackbar.show((AppCompatActivity) event.requireActivity());



            }
            break;
            case 3: {
//it:OptionClick
                UserFragment userFragment = fragment;
                OptionClick it=(OptionClick)t;
                int position = it.position;
                UserFragment fragment = userFragment;
                PostViewModel managingViewModel = fragment.userViewModel;
                // The first argument is fixed at 0; only the clicked position varies.
                managingViewModel.onItemClick(0, position);

            }
            break;
            // Behaves exactly like kind 3 and also serves kind 4, which onHiddenChanged registers.
            default:
                UserFragment fragment = this.fragment;
                OptionClick optionClick = (OptionClick) t;
                int position = optionClick.position;
                PostViewModel userViewModel = fragment.userViewModel;
                userViewModel.onItemClick(0, position);

        }
    }

    public FragmentObserver(UserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
