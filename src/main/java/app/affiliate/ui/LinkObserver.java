/*
 * Sends LiveData events from ProfileFragment2 to one action chosen by mode. Modes 0 and 1 each
 * open a fixed web page through an ACTION_VIEW intent. Mode 2 passes a clicked option's position
 * to the fragment's profile model. Any other mode moves on to the next screen. ProfileFragment2
 * creates one instance per event stream in onCreateView, tied to that view's lifecycle.
 */
package app.affiliate.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.account2.User;
import ui.text.OptionClick;

public final class LinkObserver implements Observer<Object> {
    public final int mode;
    public final ProfileFragment2 owner;

    public LinkObserver(ProfileFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // mode is final, so an instance takes the same branch for every event. The emitted value
        // must have the type that branch casts to, or a ClassCastException is thrown.
        switch (this.mode) {
            case 0: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileFragment2.defaultFlag;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://knitmart.example/about")));
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileFragment2.defaultFlag;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/knitmart/")));
                return;
            }
            case 2: {
                ProfileFragment2 fragment = this.owner;
                OptionClick optionClick = (OptionClick) value;
                // Only the position varies and the first argument is fixed at 0. For example, a
                // click reported at position 2 calls onShopItemClick(0, 2).
                fragment.profileModel.onShopItemClick(0, optionClick.position);
                return;
            }
            default: {
                ProfileFragment2 fragment = this.owner;
                User user = (User) value;
                int flag = ProfileFragment2.defaultFlag;
                // ProfileFragment2 binds mode 3 to the sign-in event, which lands here. A hidden
                // fragment ignores the sign-in and does not navigate.
                if (fragment.isHidden()) {
                    return;
                }
                fragment.showNextScreen();
                return;
            }
        }
    }
}
