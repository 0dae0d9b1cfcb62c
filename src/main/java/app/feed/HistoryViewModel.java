/*
 * A paged list of posts in which tapping any row other than try-again opens that post's item
 * detail. Its first page is requested by an ApiRequestHandler run through restoreSession, with
 * NavigationAction.backAction as the RequestTask's second task.
 */
package app.feed;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account2.RequestTask;
import app.imaging.util.ApiRequestHandler;
import app.listing.ProductLoader;
import app.player.model.NavigationAction;
import app.navigation.ScreenNavigator;

public final class HistoryViewModel extends PagedListViewModel {
    public HistoryViewModel(ProductLoader repository) {
        super(repository);
    }

    @Override
    public final void onItemAction(int id, int pos) {
        super.onItemAction(id, pos);

        switch (id) {
            case R.id.try_again: break;
            default:
                ScreenNavigator.openItemDetail(items.getValue().get(pos).id);
        }
    }

    @Override
    public final void loadFirstPage() {
        resetLoading();
        App.authManager.restoreSession(new RequestTask(new ApiRequestHandler(this, 24), NavigationAction.backAction));
    }
}
