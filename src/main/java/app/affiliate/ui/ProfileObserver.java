/*
 * Applies ProfileFragment events, chosen by kind: kind 0 binds a UserModel to the header, and
 * every other kind treats the value as an OptionClick and forwards its position to the feed view
 * model as onItemClick(0, position).
 */
package app.affiliate.ui;

import androidx.lifecycle.Observer;

import app.model.UserModel;
import ui.text.OptionClick;

public final class ProfileObserver implements Observer {
    public final ProfileFragment profileFragment;

    public final int kind;

    public ProfileObserver(ProfileFragment profileFragment, int kind) {
        this.kind = kind;
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onChanged(final Object o) {

        switch (kind) {
            case 0: {
                final ProfileFragment profileFragment = this.profileFragment;
                final UserModel userModel = (UserModel) o;
                profileFragment.binding.setShopState(userModel);
                profileFragment.binding.titleText.setText(userModel.biography);
                // Posted so the check runs after layout, because getLineCount() returns 0 before
                // the text is measured. The logo is shown (VISIBLE, 0) only above three lines: 5
                // lines show it, and 3 lines hide it with GONE (8).
                profileFragment.binding.titleText.post(() -> profileFragment.binding.logo.setVisibility(profileFragment.binding.titleText.getLineCount() > 3 ? 0 : 8));
                break;
            }
            case 1: {
                final ProfileFragment profileFragment = this.profileFragment;
                final OptionClick optionClick = (OptionClick) o;
                profileFragment.viewModel.onItemClick(0, optionClick.position);
                break;
            }
            default: {
                final ProfileFragment profileFragment = this.profileFragment;
                final OptionClick optionClick = (OptionClick) o;
                profileFragment.viewModel.onItemClick(0, optionClick.position);
                break;
            }
        }
    }

}
