/*
 * Backs a profile screen made of a header profile, loaded by loadFeed, and a list of posts, paged
 * by loadMore. The header's state lives in postItems, also reachable as headerLoadState. The
 * posts' state lives in postLoadState. Each is set by its own request's callbacks. The constructor
 * itself loads nothing: it only requests a session through ApiRequest kind 17. loadFeed fetches
 * the profile for shopId and immediately starts the first posts page. Posts are paged by
 * lastPostId and lastPostCursor, and cancelRequests drops a pending page before a pull to refresh.
 */
package app.profile;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.account2.RequestTask;
import app.affiliate.ui.ProfileMenuFragment;
import app.cart.holder.ItemSource;
import app.common.SingleLiveEvent;
import app.content.ItemRepository;
import dto.ProductArgs;
import dto.SubscriptionsDto;
import app.feed2.DetailedPostsFragment;
import app.imaging.util.ApiRequest;
import app.listing.BuyerListLoader;
import app.listing.SellerListLoader;
import app.model.PostModel;
import app.model.UserModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.news.AddNewsFragment;
import app.chat.ChatActionDispatcher;
import app.subscribers.SubscribersFragment;
import viewmodel.BaseViewModel;

public final class FeedViewModel extends BaseViewModel<PostModel> {
    public BuyerListLoader feedRepository;
    public Long shopId;
    /**
     * Paging cursor pair: the id and createdAt of the last post received. Both stay null until the
     * first non-empty page, so the first request carries no cursor.
     */
    public Long lastPostId;
    public String lastPostCursor;
    /**
     * State of the header's profile load in loadFeed, not of the posts; it starts as loading.
     */
    public ObservableField<LoadState> postItems;
    public SingleLiveEvent<String> linkEvent;
    /**
     * The header profile. It is null until loadFeed succeeds, and the website branch of onClick
     * reads it.
     */
    public MutableLiveData<UserModel> postDetail;
    public ItemRepository postRepository;
    /** The header's load state under the name the profile binding reads: postItems itself. */
    public ObservableField<LoadState> headerLoadState;
    /**
     * The posts' state for the profile binding: refresh from a pull until the page comes, then
     * loaded, not found when there are no posts, or failed.
     */
    public final ObservableField<LoadState> postLoadState = new ObservableField<>(new LoadState());

    public FeedViewModel(Application application) {
        super(application);
        this.postItems = new ObservableField<>(LoadState.ofLoading());
        this.headerLoadState = this.postItems;
        this.linkEvent = new SingleLiveEvent<>();
        this.postDetail = new MutableLiveData<>();
        this.postRepository = new ItemRepository();
        // The posts' owner is set when the session is known (ApiRequest kind 17).
        this.feedRepository = new BuyerListLoader(null);
        // Nothing is loaded here beyond this session request; no posts page starts from the
        // constructor.
        App.authManager.restoreSession(
                new RequestTask(new ApiRequest(this, 17), ChatActionDispatcher.dispatch12));
    }

    public final void onClick(int id) {
        FragmentRequest.Builder listenerFragment;
        if (id == R.id.try_again) {
            // Try again puts the header back to loading and, through loadFeed, reloads both the
            // header and the posts.
            this.postItems.set(LoadState.ofLoading());
            loadFeed();
            return;
        } else if (id == R.id.add_news) {
            listenerFragment = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            listenerFragment.fragmentClass = AddNewsFragment.class;
            listenerFragment.replace = true;
            listenerFragment.addToBackStack = true;
            listenerFragment.containerId = R.id.full_screen;
        } else if (id == R.id.settings) {
            listenerFragment = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            listenerFragment.fragmentClass = ProfileMenuFragment.class;
            listenerFragment.containerId = R.id.content;
            listenerFragment.addToBackStack = true;
            listenerFragment.replace = true;
        } else if (id == R.id.website) {
            // Websites with any other scheme, or with no scheme at all, fire no event.
            if (this.postDetail.getValue().website.startsWith("http://")
                    || this.postDetail.getValue().website.startsWith("https://")) {
                this.linkEvent.postValue(this.postDetail.getValue().website);
            }
            return;
        } else if (id == R.id.subscribers) {
            // Subscribers and subscriptions open the same fragment. Only the second
            // SubscriptionsDto flag differs: true here, false in the next branch.
            listenerFragment = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            listenerFragment.fragmentClass = SubscribersFragment.class;
            listenerFragment.setArgs(new SubscriptionsDto(this.shopId, true, true));
            listenerFragment.containerId = R.id.content;
            listenerFragment.replace = true;
            listenerFragment.addToBackStack = true;
        } else if (id == R.id.subscriptions) {
            listenerFragment = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            listenerFragment.fragmentClass = SubscribersFragment.class;
            listenerFragment.setArgs(new SubscriptionsDto(this.shopId, false, true));
            listenerFragment.containerId = R.id.content;
            listenerFragment.replace = true;
            listenerFragment.addToBackStack = true;
        } else {
            return;
        }
        LiveDataCache.appendEntry(listenerFragment.build());
    }

    @Override
    public final void onItemClick(int index, int id) {
        super.onItemClick(index, id);
        if (index == R.id.open_post) {
            FragmentRequest.Builder fragmentRequest = new FragmentRequest.Builder(MainActivity.class.getCanonicalName());
            fragmentRequest.fragmentClass = DetailedPostsFragment.class;
            fragmentRequest.addToBackStack = true;
            // Position 0 carries no post, so the post id and cursor are sent as null. Later
            // positions are one ahead of items, so position 3 opens items[2].
            Long postId = id > 0 ? this.items.getValue().get(id - 1).id : null;
            String createdAt = id > 0 ? this.items.getValue().get(id - 1).createdAt : null;
            Long shopId = this.shopId;
            fragmentRequest.setArgs(new ProductArgs(postId, createdAt, null, null, shopId, false, false));
            fragmentRequest.containerId = R.id.content;
            fragmentRequest.replace = true;
            LiveDataCache.appendEntry(fragmentRequest.build());
        }
    }

    @Override
    public final ItemSource createLoadingItem() {
        // Placeholder row with id -2 and view type 2; createEmptyItem uses id -1 and view type 1.
        // All other fields are left empty.
        return new PostModel(Long.valueOf(-2), null, 0, 0, null, null, null, null, null, null, null, null,
                false, false, 0, 2, null, false, false);
    }

    @Override
    public final ItemSource createEmptyItem() {
        return new PostModel(Long.valueOf(-1), null, 0, 0, null, null, null, null, null, null, null, null, false,
                false, 0, 1, null, false, false);
    }

    // createLoadingItem's row (view type 2) is the adapter's try-again row, createEmptyItem's
    // (view type 1) its progress row.
    @Override
    public final boolean rowHooksSwapped() {
        return true;
    }

    /** Each page shows the progress row while it loads, in place of the try-again row on a retry. */
    @Override
    public void startLoading() {
        showLoading();
    }

    @Override
    public final void loadMore() {
        startLoading();
        // Asks for the page after the cursor pair; for the first page both cursor values are null.
        feedRepository.refreshCategory(lastPostId, lastPostCursor, null, new ResultCallback() {
            @Override
            public final void onItemsLoaded(List errorList) {
                // Server errors and failures are treated alike: the list shows its error row and
                // postLoadState becomes failed.
                showError();
                postLoadState.set(LoadState.ofFailed());
            }

            @Override
            public final void onError(Throwable th) {
                showError();
                postLoadState.set(LoadState.ofFailed());
            }

            @Override
            public final void onSuccess(Object obj) {
                List<PostModel> postItems = (List<PostModel>) obj;
                if (!postItems.isEmpty()) {
                    lastPostId = postItems.get(postItems.size() - 1).id;
                    lastPostCursor = postItems.get(postItems.size() - 1).createdAt;
                }
                // Loading is stopped before the page is shown.
                FeedViewModel.this.stopLoading();
                FeedViewModel.this.showItems(postItems);
                // Not found is judged on items after showItems has run, not on this page alone.
                postLoadState.set(items.getValue().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
            }
        });
    }

    public final void loadFeed() {
        // Loads the profile for shopId. The header state becomes loaded or failed, and on success
        // the profile is posted to postDetail.
        postRepository.fetchById(shopId, new ResultCallback() {
            @Override
            public final void onError(Throwable th) {
                postItems.set(LoadState.ofFailed());
            }

            @Override
            public final void onItemsLoaded(List errorList) {
                // The header is marked failed first, and then the errors are handed on with code
                // 404 added.
                postItems.set(LoadState.ofFailed());
                ErrorBuilder.Handler errorBuilder = ErrorBuilder.from(errorList);
                errorBuilder.addCode(404);
                // Kind 18 reloads FeedViewModel, so it gets FeedViewModel.this, not this anonymous
                // ResultCallback.
                errorBuilder.handleWith(new ApiRequest(FeedViewModel.this, 18));
            }

            @Override
            public final void onSuccess(Object obj) {
                UserModel userModel = (UserModel) obj;
                postDetail.postValue(userModel);
                postItems.set(LoadState.ofLoaded());
            }
        });
        // The posts start at once, without waiting for the profile, so either request can finish
        // first.
        loadMore();
    }

    /** Drops the posts page still on its way, before a pull to refresh starts over. */
    public final void cancelRequests() {
        // refreshRequest is null while no posts page has been requested yet.
        if (feedRepository.refreshRequest != null) {
            feedRepository.refreshRequest.cancel();
        }
        stopLoading();
        postLoadState.set(new LoadState("refresh"));
    }
}
