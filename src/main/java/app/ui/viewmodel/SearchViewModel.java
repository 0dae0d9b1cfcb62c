/*
 * Pages hashtag search results for a search tab and opens the posts for a tapped hashtag. loadMore
 * runs only when keyword is non-empty: it cancels the call held in repository.listCall, then calls
 * searchHashtags with the keyword and page and stores the new call. Unlike the shop and user tabs,
 * it pages by a page number: the listener moves to the next page after each non-empty result. A
 * tap builds a fragment request for the hashtag's posts inside MainActivity and hands it to
 * LiveDataCache.
 */
package app.ui.viewmodel;

import viewmodel.AffiliateViewModel;
import dto.HashtagArgs;
import app.cart.holder.ItemSource;
import app.common.SingleLiveEvent;
import app.content.CategoryRequester;
import app.feed2.HashtagPostsFragment;
import app.imaging.util.EntityMapper;
import app.model.OptionModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.ErrorModel;
import app.model2.Hashtag;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

public final class SearchViewModel extends AffiliateViewModel<OptionModel> {
    /**
     * 1-based page number for searchHashtags; it grows only after a page that returned items.
     */
    public int page = 1;
    public String keyword;

    public CategoryRequester repository = new CategoryRequester();
    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    public ResultCallback listener = new ResultCallback<List<OptionModel>>() {
        @Override
        public void onSuccess(List<OptionModel> result) {
            hideLoading();
            if (keyword.length() == 0) {
                return;
            }
            if(!result.isEmpty()) {
                // An empty page leaves page unchanged: after pages 1 and 2 return items, page is
                // 3, and if page 3 is empty, the next loadMore asks for page 3 again.
                page += 1;
            }
            // Loading is hidden before the keyword check, so a response for a keyword since
            // cleared hides the spinner but adds no rows.
            appendItems(result);
        }

        @Override
        public void onItemsLoaded(List<ErrorModel> items) {
            onLoadFailed();
        }

        @Override
        public void onError( Throwable t) {
            onLoadFailed();
        }
    };


    @Override
    public final ItemSource createLoadingItem() {
        return OptionModel.builder().id(-1L).viewRenderType(1).build();
    }

    @Override
    public final ItemSource createFooterItem() {
        return OptionModel.builder().id(-2L).viewRenderType(2).build();
    }

    @Override
    public final void loadMore() {
        if(keyword != null && keyword.length() != 0) {
            showLoading();
            // Cancel the request still in flight before starting the next one
            DataSource<List<Hashtag>, List<OptionModel>> current = repository.listCall;
            if (current != null) {
                current.cancel();
            }
            retrofit2.Call call = App.api.searchHashtags(keyword, page);
            call.enqueue(repository.listCall = new DataSource<>(call, listener, EntityMapper.optionListMapper));
        }
    }

    @Override
    public final void onItemClick(int id, int position) {
        super.onItemClick(id, position);
        switch (id) {
            case R.id.choose_option:
                loading.setValue(true);
                String hashtag = items.getValue().get(position).value;
                String canonicalName = MainActivity.class.getCanonicalName();
                // The request names MainActivity as its host; the posts fragment replaces whatever
                // is in R.id.content, goes on the back stack and animates.
                FragmentRequest.Builder builder = new FragmentRequest.Builder(canonicalName);
                builder.fragmentClass = HashtagPostsFragment.class;
                builder.addToBackStack = true;
                builder.animate = true;
                builder.containerId = R.id.content;
                // Drop the leading marker character of the value
                String tag = hashtag.substring(1);
                builder.setArguments(new HashtagArgs(tag));
                // Navigation happens by adding the built request to LiveDataCache rather than
                // through a direct call.
                LiveDataCache.appendEntry(builder.build());
                break;
        }
    }

    /** Scroll hook of the results list: childCount, itemCount and the first visible position. */
    public final void letLoadListData(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    /**
     * A new keyword from the search bar: the results start over from the first page, and an empty
     * keyword shows the empty state (LiveDataObserver kind 26 is this observer's body).
     */
    public final void collectListData(String query) {
        // The rows are cleared here before the observer body runs.
        clearItems();
        new app.callbacks.LiveDataObserver(this, 26).onChanged(query);
    }
}
