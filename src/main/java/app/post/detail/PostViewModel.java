/*
 * Backs a user's profile screen: it loads the user, that user's posts page by page, and the
 * subscription and block status, and it turns menu and row clicks into navigation or server
 * actions. The constructor starts loadPost at once, which fetches the user into post, queues a
 * subscription check and requests the first page of posts. Profile actions go through
 * App.authManager.runAuthorized with a PostActionHandler, and their callbacks write back into
 * public fields such as followLoading, blocked and menuItems.
 */
package app.post.detail;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account2.RequestTask;
import app.affiliate.data.Analytics;
import viewmodel.BaseViewModel;
import app.cart.holder.ItemSource;
import app.chat.ChatActionListener;
import app.chat.ChatNavigationAction;
import app.common.SingleLiveEvent;
import app.content.ActionRequests;
import app.content.ResponseMapper;
import app.content.FeedFetcher;
import app.content.ItemRepository;
import app.feed2.DetailedPostsFragment;
import app.imaging.util.ApiRequest;
import app.listing.BuyerListLoader;
import app.listing.SellerListLoader;
import app.model.OptionModel;
import app.model.PostModel;
import app.model.UserModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import network.ResultSubscriber;
import app.player.model.NavigationAction;
import app.routing.FragmentRequest;
import app.subscribers.SubscribersFragment;
import app.ui.viewmodel.CallbackAdapter;
import dto.ProductArgs;
import dto.SubscriptionsDto;

import java.util.ArrayList;
import java.util.List;

public final class PostViewModel extends BaseViewModel<PostModel> {

    /**
     * The profile's user id; every load and action in this class targets it.
     */
    public Long userId;
    /**
     * Guards the row clicks at positions 0 to 2. The position 1 click sets it to true and the more
     * menu sets it to false. While it is true, every click also runs the chat action at the end of
     * onItemClick.
     */
    public boolean loading;
    public ObservableField<LoadState> uiState;
    public Analytics analytics;
    public FeedFetcher commentRepository;
    public BuyerListLoader postRepository;
    public ItemRepository viewedRepository;
    public ActionRequests cacheRepository;

    /**
     * Options for the menu: buildMenuItems sets ids 1 and 2, BlockCallback appends id 3, and the
     * position 1 click replaces the list with the loaded top list.
     */
    public MutableLiveData<List<OptionModel>> menuItems;
    /**
     * Holds the profile's UserModel; it has no value until fetchById succeeds.
     */
    public MutableLiveData<UserModel> post;

    /**
     * Holds whether the current user follows this profile: FollowCallback sets it from the server,
     * the subscribe and unsubscribe callbacks flip it, and the subscribe action reads it.
     */
    public ObservableBoolean followLoading;
    public SingleLiveEvent<String> openPostEvent;
    public SingleLiveEvent<String> urlEvent;
    public SingleLiveEvent<Boolean> reportResult;
    public SingleLiveEvent<Boolean> blockResult;

    // whether the profile is currently blocked
    public boolean blocked;

    // next cursor
    public Long nextCursor;
    /**
     * Both come from the last post of the previous page and are null for the first request; an
     * empty page leaves them unchanged.
     */
    public String nextCursorToken;

    /**
     * The posts' state for the profile binding: refresh from a pull until the page comes, then
     * loaded, not found when the user has no posts, or failed.
     */
    public final ObservableField<LoadState> postsState = new ObservableField<>(new LoadState());

    public PostViewModel(Application application, Long userId) {
        super(application);
        this.userId = userId;
        this.postRepository = new BuyerListLoader(userId);
        uiState = new ObservableField<>(LoadState.ofLoading());
        followLoading = new ObservableBoolean(false);
        openPostEvent = new SingleLiveEvent<>();
        urlEvent = new SingleLiveEvent<>();
        menuItems = new MutableLiveData<>();
        post = new MutableLiveData<>();

        reportResult = new SingleLiveEvent<>();
        blockResult = new SingleLiveEvent<>();
        commentRepository = new FeedFetcher();
        analytics = new Analytics();
        viewedRepository = new ItemRepository();
        cacheRepository = new ActionRequests();

        uiState.set(LoadState.ofLoading());
        // loadPost runs last, after every field that it and its callbacks use has been created.
        loadPost();
    }

    public void onMenuClick(int id) {
        FragmentRequest.ActivityLaunchBuilder dialogRequest;
        // Only the subscriptions and subscribers cases break out to the shared launch settings
        // after the switch; every other case returns.
        switch (id) {
            case R.id.open_dialogue: {
                App.authManager.runAuthorized(
                    new RequestTask(
                        new PostActionHandler(this, 3),
                        NavigationAction.settingsAction)
                );
                return;
            }
            case R.id.website: {
                if (post.getValue().website.startsWith("http://") ||
                    (post.getValue().website.startsWith("https://"))) {
                    urlEvent.setValue(post.getValue().website);
                }
                return;
            }
            case R.id.subscriptions: {
                dialogRequest = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                dialogRequest.fragment = SubscribersFragment.class;
                // The second SubscriptionsDto flag is false here and true for subscribers, the
                // only difference between the two screens.
                dialogRequest.setArgument(new SubscriptionsDto(userId, false, true));
                break;
            }
            case R.id.subscribers: {
                dialogRequest = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                dialogRequest.fragment = SubscribersFragment.class;
                dialogRequest.setArgument(new SubscriptionsDto(userId, true, true));
                break;
            }
            case R.id.more_event: {
                // Clearing loading reopens the row clicks; the type 1 action then fetches the
                // block status, and BlockCallback rebuilds the menu shown in the full screen
                // dialog.
                loading = false;
                App.authManager.runAuthorized(
                    new RequestTask(
                        new PostActionHandler(this, 1),
                        new ApiRequest(this, 24))
                );

                ScreenNavigator.openFullScreenDialog();
                return;
            }

            case R.id.subscribe: {
                App.authManager.runAuthorized(new RequestTask(
                    new PostActionHandler(this, 2),
                    NavigationAction.signInRedirectAction
                ));
                return;
            }

            case R.id.try_again: {
                uiState.set(LoadState.ofLoading());
                loadPost();
                return;
            }
            default:
                return;
        }
        dialogRequest.containerId = R.id.content;
        dialogRequest.clearTop = true;
        dialogRequest.addToHistory = true;
        LiveDataCache.appendEntry(dialogRequest.build());
    }

    @Override
    public ItemSource createFooterItem() {
        // The footer row uses id -2 and 2 where the header uses -1 and 1; every other field is
        // empty, zero or false.
        return new PostModel(-2L, null, 0, 0, null, null, null, null, null, null, null, null, false, false, 0, 2, null,
            false, false);
    }

    @Override
    public ItemSource createHeaderItem() {
        return new PostModel(-1L, null, 0, 0, null, null, null, null, null, null, null, null, false, false, 0, 1, null,
            false, false);
    }

    @Override
    public void onItemClick(int id, int position) {
        super.onItemClick(id, position);
        // Post rows sit one place after the header, so position 3 opens items index 2; position 0
        // passes null for id and createdAt.
        if (id == R.id.open_post) {
            FragmentRequest.ActivityLaunchBuilder postRequest
                = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
            postRequest.fragment = DetailedPostsFragment.class;
            postRequest.addToHistory = true;
            postRequest.setArgument(new ProductArgs(
                position > 0 ? items.getValue().get(position - 1).id : null,
                position > 0 ? items.getValue().get(position - 1).createdAt : null,
                null,
                null,
                userId,
                false,
                false
            ));
            postRequest.containerId = R.id.content;
            postRequest.clearTop = true;
            LiveDataCache.appendEntry(postRequest.build());
        } else if (position == 0 && !loading) {
            // Emits a profile link built from this user's id, then returns to the account home.
            openPostEvent.setValue("https://api.shop.example/users/" + post.getValue().id);
            ScreenNavigator.openAccountHome();
        } else if (position == 1 && !loading) {
            // Setting loading and emptying the menu first shows a blank list until the top list
            // arrives; an error leaves it empty.
            loading = true;
            menuItems.setValue(new ArrayList<>());
            commentRepository.loadTopList(new ResultCallback<List<OptionModel>>() {
                @Override
                public void onSuccess(List<OptionModel> response) {
                    menuItems.setValue(response);
                }

                @Override
                public void onError(Throwable error) {

                }

                @Override
                public void onItemsLoaded(List items) {

                }
            });
            return;
        } else if (position == 2 && !loading) {
            // blocked comes from BlockCallback: a blocked profile gets action 4 through
            // UnreportCallback, otherwise action 5 through ReportCallback.
            if (blocked) {
                App.authManager.runAuthorized(
                    new RequestTask(
                        new PostActionHandler(this, 4),
                        NavigationAction.profileAction
                    )
                );
            } else {
                App.authManager.runAuthorized(
                    new RequestTask(
                        new PostActionHandler(this, 5),
                        NavigationAction.feedAction)
                );
            }
        }

        // Every path except the position 1 branch gets here, open_post included; with loading set,
        // the click position is handed to the chat listener and the navigation action.
        if (loading) {
            App.authManager.runAuthorized(
                new RequestTask(
                    new ChatActionListener(this, position, 5),
                    new ChatNavigationAction(this, position, 3)
                )
            );
        }
    }

    /**
     * Replaces menuItems with a new list holding only copy link (id 1) and send report (id 2);
     * BlockCallback calls this and then adds id 3 to the same list.
     */
    public void buildMenuItems() {
        ArrayList<OptionModel> items = new ArrayList<>();
        OptionModel.OptionModelBuilder copyLink = OptionModel.builder();
        copyLink.id = 1L;
        copyLink.value = context.getResources().getString(R.string.copy_link);
        items.add(new OptionModel(copyLink));

        OptionModel.OptionModelBuilder sendReport = OptionModel.builder();
        sendReport.id = 2L;
        sendReport.value = context.getResources().getString(R.string.send_report);
        items.add(new OptionModel(sendReport));

        menuItems.setValue(items);
    }

    public void loadPost() {
        viewedRepository.fetchById(userId, new ResultCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel response) {
                post.setValue(response);
                uiState.set(LoadState.ofLoaded());
            }

            @Override
            public void onError(Throwable error) {
                uiState.set(LoadState.ofFailed());
            }

            @Override
            public void onItemsLoaded(List items) {
                // A result list here counts as a failure. Code 404 marks the user as not found.
                uiState.set(LoadState.ofFailed());
                ErrorBuilder.Handler handler = ErrorBuilder.from(items);
                handler.addCode(404);
                handler.handleWith(new CallbackAdapter(PostViewModel.this, 4));
            }
        });

        // The subscription check and the posts page start right away, without waiting for the user
        // fetch to finish.
        App.authManager.runAuthorized(new RequestTask(
            new PostActionHandler(this, 0),
            NavigationAction.shareAction
        ));

        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        startLoading();
        postRepository.refreshCategory(nextCursor, nextCursorToken, null, new ResultCallback<List<PostModel>>() {
            @Override
            public void onSuccess(List<PostModel> response) {
                // An empty page keeps the old cursor, so the next call asks for the same position
                // again.
                if (!response.isEmpty()) {
                    // Example: a page ending with a post of id 57 sets nextCursor to 57 and
                    // nextCursorToken to that post's createdAt.
                    nextCursor = response.get(response.size() - 1).id;
                    nextCursorToken = response.get(response.size() - 1).createdAt;
                }

                finishLoading();
                addItems(response);
                // The check uses the whole list after adding, so only a profile with no posts at
                // all gets not found.
                postsState.set(items.getValue().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
            }

            @Override
            public void onError(Throwable error) {
                showLoadError();
                postsState.set(LoadState.ofFailed());
            }

            @Override
            public void onItemsLoaded(List items) {
                showLoadError();
                postsState.set(LoadState.ofFailed());
            }
        });
    }

    /** Pull to refresh: the posts start over from the first page. */
    public void resetPaging() {
        clearItems();
        postsState.set(new LoadState("refresh"));
    }

    /** Drops the posts page still on its way. */
    public void cancelRequests() {
        // refreshRequest is null when no page has been requested yet; stopLoading runs either way,
        // so the loading state is cleared.
        if (postRepository.refreshRequest != null) {
            postRepository.refreshRequest.cancel();
        }
        stopLoading();
    }

    /**
     * Reports the profile with the given offset and post id; on success it returns to the account
     * home and emits true on reportResult, and errors are ignored.
     */
    public void reportPost(String offset, Long postId) {
        ResultCallback<Void> callback = new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                ScreenNavigator.openAccountHome();
                reportResult.setValue(true);
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onItemsLoaded(List items) {

            }
        };
        App.api.reportUser(userId, offset, postId).enqueue(new ResultSubscriber(callback, ResponseMapper.reportMapper));
    }

    /** The grid's scroll hook: childCount, itemCount and the first visible position. */
    public void loadMore(int visibleCount, int totalCount, int firstVisible) {
        checkLoadMore(visibleCount, totalCount, firstVisible);
    }
}
