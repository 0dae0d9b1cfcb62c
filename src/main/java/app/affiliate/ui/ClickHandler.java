/*
 * Click listener whose action depends on kind: kind 0 expands the description of a ProfileFragment
 * target, and every other kind dismisses a Snackbar target.
 */
package app.affiliate.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // The type of target must match kind; a mismatched pair fails with a
                // ClassCastException at this cast or the Snackbar cast.
                final ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.toggleDescription(profileFragment.binding.titleText, profileFragment.binding.logo);
                break;
            }
            default:
                ((Snackbar) target).dismiss();
                break;
        }
    }

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
