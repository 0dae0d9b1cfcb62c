/*
 * Click listener shared by two fragments, with kind choosing the action. Kinds 0 and 1 both call
 * UserFragment.collapseText on the description text and expand button; any other kind calls
 * ProfileFragment.toggleDescription. The owner must be the fragment type its kind expects, or the
 * cast throws ClassCastException.
 */
package userscreen;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.affiliate.ui.ProfileFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:{
                final UserFragment userFragment = (UserFragment) owner;
                userFragment.collapseText(userFragment.binding.descriptionText, userFragment.binding.expandButton);
            }
                break;
            case 1: {
                final UserFragment userFragment = (UserFragment) owner;
                userFragment.collapseText(userFragment.binding.descriptionText, userFragment.binding.expandButton);
            }
                break;
            default: {
                final ProfileFragment profileFragment = (ProfileFragment) owner;
                profileFragment.toggleDescription(profileFragment.binding.titleText, profileFragment.binding.logo);
            }

        }

    }

    public ViewClickListener(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
