/*
 * A paged search list whose rows open DetailedPostsFragment, carrying the search query.
 */
package app.feed;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.feed2.DetailedPostsFragment;
import app.listing.ProductLoader;
import app.navigation.LiveDataCache;
import dto.ProductArgs;
import app.routing.FragmentRequest;

public final class SearchViewModel extends PagedListViewModel {
    public String query;

    public SearchViewModel(ProductLoader repo, String query) {
        super(repo);
        this.query = query;
    }

    @Override
    public final void onItemAction(int id, int pos) {
        super.onItemAction(id, pos);
        switch (id) {
            case R.id.try_again: break;
            default:
                FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest
                        .ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                builder.target = DetailedPostsFragment.class;
                builder.reuse = true;
                // The row before the tapped one supplies the id and createdAt, the same pair
                // loadFirstPage keeps as its cursor, so the detail list can begin right after it,
                // at the tapped post. A tap on row 0 passes nulls, as a first page would.
                builder.setArgs(new ProductArgs(pos > 0 ? items.getValue().get(pos - 1).id : null,
                        pos > 0 ? items.getValue().get(pos - 1).createdAt : null,
                        query, null, null, false, false));
                builder.containerId = R.id.content;
                builder.animate = true;
                LiveDataCache.appendEntry(builder.build());
        }
    }
}
