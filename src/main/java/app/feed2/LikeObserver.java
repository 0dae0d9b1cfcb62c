/*
 * Applies Long post ids to a HistoryViewModel by kind. Kind 0 calls removeItem. Any other kind
 * first calls reloadIfEmpty when the list holds exactly one item and no load is running. It then
 * removes the first post with that id and re-sets the LiveData so observers see the change.
 */
package app.feed2;

import java.util.List;

import app.feed.HistoryViewModel;
import app.model.PostModel;
import app.model.bookmark.LoadState;
import viewmodel.AffiliateViewModel;

public final class LikeObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final HistoryViewModel target;

    public LikeObserver(HistoryViewModel historyViewModel, int i) {
        this.kind = i;
        this.target = historyViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.removeItem((Long) obj);
                return;
            default:
                AffiliateViewModel affiliateViewModel = this.target;
                Long postId = (Long) obj;
                // Example: one liked post is left, nothing is loading, and it is unliked, so
                // reloadIfEmpty runs before the removal.
                if (((List) affiliateViewModel.items.getValue()).size() == 1 && !((LoadState) affiliateViewModel.loadState.get()).loading) {
                    affiliateViewModel.reloadIfEmpty();
                }
                // The removal inside this for-each is followed at once by return, so the iterator
                // never advances over the changed list.
                for (PostModel postModel : (List<PostModel>) affiliateViewModel.items.getValue()) {
                    if (postModel.id.equals(postId)) {
                        ((List) affiliateViewModel.items.getValue()).remove(postModel);
                        androidx.lifecycle.MutableLiveData liveData = affiliateViewModel.items;
                        // The list was changed in place, so setValue with the same instance is
                        // what notifies observers.
                        liveData.setValue((List) liveData.getValue());
                        return;
                    }
                }
                return;
        }
    }
}
