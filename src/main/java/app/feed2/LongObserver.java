/*
 * Applies a posted Long id to a SimpleFeedViewModel: type 0 calls unmarkLiked and any other type
 * calls removeItem; a value that is not a Long throws ClassCastException.
 */
package app.feed2;

import app.feed.SimpleFeedViewModel;

public final class LongObserver implements androidx.lifecycle.Observer {
    public final SimpleFeedViewModel viewModel;
    public final int type;

    public LongObserver(SimpleFeedViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                viewModel.unmarkLiked((Long) value);
                break;
            default:
                viewModel.removeItem((Long) value);
                break;
        }
    }
}
