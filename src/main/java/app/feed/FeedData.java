package app.feed;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.feed2.DetailedPostsFragment;
import app.listing.ProductLoader;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import dto.ProductArgs;

/**
 * A shop's posts as a grid; a tapped post opens the post viewer on the same shop's feed.
 */
public final class FeedData extends PagedListViewModel {
    public Long shopId;

    public FeedData(ProductLoader repo, Long shopId) {
        super(repo);
        this.shopId = shopId;
    }

    @Override
    public final void onItemAction(int id, int pos) {
        super.onItemAction(id, pos);
        if (id == R.id.try_again) return;
        FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest
                .ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
        builder.target = DetailedPostsFragment.class;
        builder.reuse = true;
        // The viewer starts after the post before the tapped one, so the tapped post comes first.
        builder.setArgs(new ProductArgs(pos > 0 ? items.getValue().get(pos - 1).id : null,
                pos > 0 ? items.getValue().get(pos - 1).createdAt : null,
                null, shopId, null, false, false));
        builder.containerId = R.id.content;
        builder.animate = true;
        LiveDataCache.appendEntry(builder.build());
    }
}
