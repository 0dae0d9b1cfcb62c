/*
 * Passes each Long it observes to SessionViewModel.onReportRequested. The switch has only a
 * default branch, so every kind acts the same. DetailedPostsFragment attaches it to the feed
 * model's reportEvents.
 */
package app.feed2;

import app.shared.SessionViewModel;

public final class SingleLongObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final SessionViewModel target;

    public SingleLongObserver(SessionViewModel sessionViewModel, int i) {
        this.kind = i;
        this.target = sessionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            default:
                this.target.onReportRequested((Long) obj);
                return;
        }
    }
}
