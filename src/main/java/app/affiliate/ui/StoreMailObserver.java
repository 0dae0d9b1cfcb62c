/*
 * Handles ProfileFragment2's option-click, store and support events by mode. Mode 0 passes a
 * clicked option's position to the profile model, mode 1 opens a fixed store listing page, and any
 * other mode opens a mail composer for support. ProfileFragment2 binds modes 1 and 2 in
 * onCreateView and adds a mode 0 observer on each onHiddenChanged.
 */
package app.affiliate.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.Objects;

import ui.text.OptionClick;

public final class StoreMailObserver implements Observer<Object> {
    public final int mode;
    public final ProfileFragment2 owner;

    public StoreMailObserver(ProfileFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                ProfileFragment2 fragment = this.owner;
                OptionClick optionClick = (OptionClick) value;
                // Same action as LinkObserver mode 2. While both are registered on optionClicks,
                // one click reaches onShopItemClick once per observer.
                fragment.profileModel.onShopItemClick(0, optionClick.position);
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileFragment2.defaultFlag;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.knitmart.management")));
                return;
            }
            default: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileFragment2.defaultFlag;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:support@knitmart.example"));
                // The mail app is started only when one resolves, so a device with no mail handler
                // ignores the tap.
                if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }
}
