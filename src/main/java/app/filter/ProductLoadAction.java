package app.filter;

import app.account2.ActionListener;
import app.account2.User;
import app.model.bookmark.ResultCallback;

/**
 * The signed-in half of loading the next page of the events section: asks for the posts after the
 * last one shown (its id and date are the cursor) with the session's tokens.
 */
public final class ProductLoadAction implements ActionListener {
    public final FeedViewModel viewModel;
    public final Long lastId;
    public final String lastDate;
    public final ResultCallback callback;

    public ProductLoadAction(FeedViewModel viewModel, Long lastId, String lastDate, ResultCallback callback) {
        this.viewModel = viewModel;
        this.lastId = lastId;
        this.lastDate = lastDate;
        this.callback = callback;
    }

    @Override
    public void onAction(User user) {
        viewModel.eventRepository.loadPrimary(user.accessToken, user.refreshToken, lastId, lastDate, callback);
    }
}
