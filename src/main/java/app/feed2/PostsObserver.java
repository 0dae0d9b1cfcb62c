/*
 * Applies a posted PostModel to a SimpleFeedViewModel: type 0 passes it to markLiked and any other
 * type to replaceItem, so one class serves two different LiveData streams.
 */
package app.feed2;

import app.feed.SimpleFeedViewModel;
import app.model.PostModel;

public final class PostsObserver implements androidx.lifecycle.Observer {
    public final SimpleFeedViewModel viewModel;
    public final int type;

    public PostsObserver(SimpleFeedViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                viewModel.markLiked((PostModel) value);
                break;
            default:
                viewModel.replaceItem((PostModel) value);
                break;
        }
    }
}
