/*
 * Handles two AvailableProgramsFragment events, chosen by kind: kind 0 hides the soft keyboard,
 * and any other kind starts an ACTION_VIEW intent for a fixed web address. The event value itself
 * is ignored.
 */
package app.affiliate.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class AvailableProgramsObserver implements Observer {
    public final AvailableProgramsFragment fragment;

    public final int kind;

    public AvailableProgramsObserver(AvailableProgramsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {

        switch (kind) {
            case 0: {
                final AvailableProgramsFragment f = this.fragment;
                // Reads the fragment's binding, so this branch works only after onCreateView has
                // assigned it.
                AppUtils.hideKeyboard(f, f.binding.getRoot());
                break;
            }
            default: {
                final Fragment fragment = this.fragment;
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://marketplace.example/affiliate-programs")));
                break;
            }
        }


    }

}
