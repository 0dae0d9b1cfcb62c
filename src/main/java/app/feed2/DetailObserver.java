/*
 * Relays LiveData values to a DetailedPostsFragment by kind. Kind 0 forwards an OptionClick's
 * position to the feed view model's selectPosition. Any other kind ignores the Boolean it receives
 * and only shows a report-sent snackbar on the host activity.
 */
package app.feed2;

import androidx.appcompat.app.AppCompatActivity;
import ui.text.OptionClick;
import ui.text.ReportSentSnackbar;

public final class DetailObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final DetailedPostsFragment target;

    public DetailObserver(DetailedPostsFragment detailedPostsFragment, int i) {
        this.kind = i;
        this.target = detailedPostsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DetailedPostsFragment detailedPostsFragment = this.target;
                OptionClick optionClick = (OptionClick) obj;
                detailedPostsFragment.viewModel.selectPosition(optionClick.position);
                return;
            // DetailedPostsFragment attaches kind 1 to its view model's deleteDone, so this branch
            // runs for each value deleteDone delivers; onExit attaches kind 0 to optionClicks.
            default:
                androidx.fragment.app.Fragment fragment = this.target;
                Boolean reported = (Boolean) obj;
                int type = DetailedPostsFragment.DEFAULT_TYPE;
                // The cast fails unless requireActivity() returns an AppCompatActivity.
                ReportSentSnackbar.show((AppCompatActivity) fragment.requireActivity());
                return;
        }
    }
}
