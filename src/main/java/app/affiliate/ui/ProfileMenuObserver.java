/*
 * Handles three of ProfileMenuFragment's events by mode. Mode 0 opens a fixed store listing page,
 * mode 1 opens a mail composer addressed to support, and any other mode passes a clicked option's
 * position to the menu model. The fragment binds modes 0 and 1 to its start-sell and support
 * events and mode 2 to the shared option clicks.
 */
package app.affiliate.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.Objects;

import ui.text.OptionClick;

public final class ProfileMenuObserver implements Observer<Object> {
    public final int mode;
    public final ProfileMenuFragment owner;

    public ProfileMenuObserver(ProfileMenuFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileMenuFragment.defaultFlag;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.knitmart.management")));
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileMenuFragment.defaultFlag;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:support@knitmart.example"));
                // SENDTO with a mailto URI only starts when some installed app can handle it. With
                // none, the tap does nothing instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                ProfileMenuFragment fragment = this.owner;
                OptionClick optionClick = (OptionClick) value;
                fragment.menuModel.onShopItemClick(0, optionClick.position);
                return;
            }
        }
    }
}
