/*
 * LiveData observer for NewPostsFragment with two modes chosen by type: 0 passes a clicked
 * option's position to handleLoadState, and any other type ignores the value and shows the
 * report-sent snackbar on the host activity.
 */
package app.feed2;

import ui.text.OptionClick;
import ui.text.ReportSentSnackbar;

public final class FragmentObserver implements androidx.lifecycle.Observer {
    public final NewPostsFragment fragment;
    public final int type;

    public FragmentObserver(NewPostsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                OptionClick click = (OptionClick) value;
                fragment.viewModel.handleLoadState(click.position);
                break;
            default:
                // Throws ClassCastException unless l() is a androidx.appcompat.app.AppCompatActivity.
                ReportSentSnackbar.show((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity());
                break;
        }
    }
}
