/*
 * Handles ProfileMenuFragment's LiveData events, with each instance bound to one action by mode.
 * The actions are refreshing the shown currency code, opening one of two fixed web pages, copying
 * the share link to the clipboard with a confirmation snackbar, and passing a clicked option's
 * position to the menu model. The fragment registers modes 0 to 3 in onCreateView and mode 4 in
 * onHiddenChanged, and mode 4 falls to the default branch.
 */
package app.affiliate.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.welsatec.marketplace.App;

import java.util.Objects;

import ui.text.CopiedSnackbar;
import ui.text.OptionClick;

public final class MenuActionObserver implements Observer<Object> {
    public final int mode;
    public final ProfileMenuFragment owner;

    public MenuActionObserver(ProfileMenuFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                ProfileMenuFragment fragment = this.owner;
                Boolean ready = (Boolean) value;
                int flag = ProfileMenuFragment.defaultFlag;
                Objects.requireNonNull(fragment);
                // A false value leaves the price text unchanged. On true, the code is read from
                // currencyManager at that moment rather than taken from the event value.
                if (ready.booleanValue()) {
                    fragment.menuBinding.setPrice(App.currencyManager.getCurrency().code);
                    return;
                }
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileMenuFragment.defaultFlag;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://knitmart.example/about")));
                return;
            }
            case 2: {
                androidx.fragment.app.Fragment fragment = this.owner;
                Boolean clicked = (Boolean) value;
                int flag = ProfileMenuFragment.defaultFlag;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/knitmart/")));
                return;
            }
            case 3: {
                androidx.fragment.app.Fragment fragment = this.owner;
                // The copied text is the string that shareLink emits, and "URL" is only the clip's
                // label. getContext() returns null once the fragment is detached, so this branch
                // needs an attached fragment.
                String link = (String) value;
                int flag = ProfileMenuFragment.defaultFlag;
                ((ClipboardManager) fragment.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("URL", link));
                // l() must be a androidx.appcompat.app.AppCompatActivity, or the cast throws ClassCastException before the snackbar
                // is shown.
                CopiedSnackbar.show((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity());
                return;
            }
            default: {
                ProfileMenuFragment fragment = this.owner;
                OptionClick optionClick = (OptionClick) value;
                // Same handling as the default branch of ProfileMenuObserver. Each registered
                // observer makes its own onShopItemClick(0, position) call.
                fragment.menuModel.onShopItemClick(0, optionClick.position);
                return;
            }
        }
    }
}
