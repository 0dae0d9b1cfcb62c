/*
 * Applies PostModel values to a HistoryViewModel by kind. Kind 0 calls addItem. Any other kind
 * first calls ensureLoaded when no load is running. It then returns if a post with the same id is
 * already in items. Otherwise it inserts the post at index 0 and re-sets the LiveData to the same
 * list so observers are notified.
 */
package app.feed2;

import java.util.List;

import app.feed.HistoryViewModel;
import app.model.PostModel;
import app.model.bookmark.LoadState;
import viewmodel.AffiliateViewModel;

public final class PostAddObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final HistoryViewModel target;

    public PostAddObserver(HistoryViewModel historyViewModel, int i) {
        this.kind = i;
        this.target = historyViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.addItem((PostModel) obj);
                return;
            default:
                AffiliateViewModel affiliateViewModel = this.target;
                PostModel postModel = (PostModel) obj;
                if (!affiliateViewModel.isLoading()) {
                    affiliateViewModel.ensureLoaded();
                }
                for (PostModel postModel2 : (List<PostModel>) affiliateViewModel.items.getValue()) {
                    // Ids are compared with equals, so two distinct objects that share an id count
                    // as a duplicate and nothing is added.
                    if (postModel2.id.equals(postModel.id)) {
                        return;
                    }
                }
                ((List) affiliateViewModel.items.getValue()).add(0, postModel);
                androidx.lifecycle.MutableLiveData liveData = affiliateViewModel.items;
                liveData.setValue((List) liveData.getValue());
                return;
        }
    }
}
