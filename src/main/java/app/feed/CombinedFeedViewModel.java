package app.feed;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.account2.RequestTask;
import app.feed2.DetailedPostsFragment;
import app.listing.FilteredProductLoader;
import app.listing.PagedProductLoader;
import app.model.PostModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.socket.EventDispatcher;
import dto.ProductArgs;

/**
 * The recommendation grid: paged posts as thumbnails, and the first post of the video feed as the
 * large playing cell (view type 10) on top.
 */
public final class CombinedFeedViewModel extends PagedListViewModel {
    public FilteredProductLoader videoRepository;
    public ResultCallback<List<PostModel>> productsCallback;

    public CombinedFeedViewModel(PagedProductLoader postsRepository, FilteredProductLoader videoRepository) {
        super(postsRepository);
        this.videoRepository = videoRepository;

        productsCallback = new ResultCallback<List<PostModel>>() {
            @Override
            public void onSuccess(List<PostModel> result) {
                if (result.isEmpty()) return;
                PostModel video = result.get(0);
                video.viewRenderType = 10;
                items.getValue().add(0, video);
                items.setValue(items.getValue());
            }

            @Override
            public void onItemsLoaded(List items) {
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // The video feed is read with the session when there is one, without it otherwise.
        App.authManager.restoreSession(new RequestTask(new EventDispatcher(this, videoRepository, 28),
                () -> videoRepository.loadPrimary(null, null, null, null, productsCallback)));
    }

    @Override
    public final void onItemAction(int id, int pos) {
        super.onItemAction(id, pos);
        if (id == R.id.try_again) return;
        PostModel item = items.getValue().get(pos);
        if (item.viewRenderType == 10) {
            ScreenNavigator.openItemDetail(item.id);
            return;
        }
        // The viewer pages the same feed from the thumbnail before the tapped one.
        PostModel previous = pos > 0 ? items.getValue().get(pos - 1) : null;
        boolean first = previous == null || previous.viewRenderType == 10;
        FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest
                .ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
        builder.target = DetailedPostsFragment.class;
        builder.reuse = true;
        builder.setArgs(new ProductArgs(first ? null : previous.id, first ? null : previous.createdAt,
                null, null, null, false, false));
        builder.containerId = R.id.content;
        builder.animate = true;
        LiveDataCache.appendEntry(builder.build());
    }

    /** A post deleted elsewhere (also named RecommendationViewModel by the observers) leaves the grid. */
    public void removeProduct(Long id) {
        removeItem(id);
    }
}
