/*
 * The base of the post feeds: it holds the listed posts, the request cursor with its starting
 * values, and the events the screen observes. Loading goes through App.authManager.restoreSession
 * with ResultAction and ReloadAction tasks, and results arrive in loadCallback. Row taps open
 * comments, products or profiles, or send a like. The "more" button opens an options sheet; each
 * pick comes back through selectPosition into handleLoadState, which either acts on the selected
 * post or moves the sheet to a second list.
 */
package app.feed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.account2.RequestTask;
import app.cart.holder.ItemSource;
import app.chat.LikeListener;
import app.common.SingleLiveEvent;
import app.content.FeedFetcher;
import app.content.ListEventHandler;
import app.content.ResponseMapper;
import app.imaging.util.DispatchCallback;
import app.listing.ProductLoader;
import app.model.OptionModel;
import app.model.PostModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.navigation.ScreenNavigator;
import app.player.model.NavigationAction;
import app.socket.EventDispatcher;
import network.ResultSubscriber;
import dto.PostArgs;
import dto.HashtagArgs;
import viewmodel.BaseViewModel;
import ui.text.HashtagText;
import cache.CacheStore;
import post.PostCommentsFragment;
import post.PostDetailFragment;
import app.feed2.HashtagPostsFragment;
import app.routing.PopRoute;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;

public abstract class PostFeedViewModel extends BaseViewModel<PostModel> implements HashtagText.OnHashtagClickListener {

    public CacheStore cache;
    public FeedFetcher feedSource;
    public ProductLoader repository;
    /**
     * selectedIndex is the row whose "more" button opened the sheet. busy becomes true once the
     * sheet has moved to its second list.
     */
    public int selectedIndex;
    public boolean busy;
    /**
     * currentId and currentKey are the cursor for the next request. originId and originKey keep
     * the constructor's values so refresh can start over from them.
     */
    public Long currentId;
    public String currentKey;
    public Long originId;
    public String originKey;

    public ResultCallback<List<PostModel>> loadCallback;
    /**
     * Each SingleLiveEvent delivers a value to the screen once: deleteDone fires after a report
     * succeeds, and urlEvents carries the link built in handleLoadState.
     */
    public SingleLiveEvent<PostModel> toastEvents;
    public SingleLiveEvent<Long> removedIds;
    /**
     * Holds the sheet's second list. handleLoadState empties it before the request, so the old
     * list is not shown while the new one loads.
     */
    public MutableLiveData<List<OptionModel>> extraItems;
    public SingleLiveEvent<Boolean> deleteDone;
    public SingleLiveEvent<String> urlEvents;
    public SingleLiveEvent<Long> reportEvents;

    public PostFeedViewModel(Application root, ProductLoader repo, CacheStore store, FeedFetcher src, Long id, String key) {
        super(root);

        currentId = id;
        currentKey = key;
        originId = id;
        originKey = key;
        feedSource = src;
        cache = store;
        repository = repo;

        toastEvents = new SingleLiveEvent<>();
        removedIds = new SingleLiveEvent<>();
        extraItems = new MutableLiveData<>();
        deleteDone = new SingleLiveEvent<>();
        urlEvents = new SingleLiveEvent<>();
        reportEvents = new SingleLiveEvent<>();

        // This is the default list callback; a subclass may put its own in its place.
        loadCallback = new LoadCallback(this);
    }

    @Override
    final public ItemSource createLoadingItem() {
        return new PostModel(-2L, null, 0, 0, null, null, null, null, null, null, null, null, false, false, 0, 2, null,
                false, false);
    }

    @Override
    final public ItemSource createFooterItem() {
        return new PostModel(-1L, null, 0, 0, null, null, null, null, null, null, null, null, false, false, 0, 1, null,
                false, false);
    }

    // createLoadingItem's row (view type 2) is the adapter's try-again row, createFooterItem's
    // (view type 1) its progress row.
    @Override
    public final boolean rowHooksSwapped() {
        return true;
    }

    @Override
    public void load() {
        startLoading();
        App.authManager.restoreSession(new RequestTask(new ResultAction(this, 0), new ReloadAction(this, 0)));
    }

    public void refresh() {
        // Going back to originId and originKey and then calling reset() makes the refresh ask
        // again for the first page the screen opened with.
        currentId = originId;
        currentKey = originKey;

        reset();

        App.authManager.restoreSession(new RequestTask(new ResultAction(this, 1), new ReloadAction(this, 1)));
    }

    public final void reportPost(String text, Long id, Long reasonId) {
        // Only success has an effect: it opens the account home and fires deleteDone. A failed
        // report does nothing.
        ResultCallback<Void> cb = new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ScreenNavigator.openAccountHome();
                deleteDone.setValue(true);
            }

            @Override
            public void onItemsLoaded(List items) {

            }

            @Override
            public void onError(Throwable e) {

            }
        };

        App.api.reportPost(id, text, reasonId)
                .enqueue(new ResultSubscriber<>(cb, ResponseMapper.voidMapper));
    }

    @Override
    public final void onItemAction(int id, int pos) {
        super.onItemAction(id, pos);
        switch (id) {
            case R.id.comment:
            case com.vk.api.sdk.R.id.text:
                // Both the comment icon and a tap on the text open the post's comments in the
                // full_screen container.
                Long postId = items.getValue().get(pos).id;
                String canonicalName = MainActivity.class.getCanonicalName();
                FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(canonicalName);
                builder.target = PostCommentsFragment.class;
                builder.reuse = true;
                builder.setArgs(new PostArgs(postId));
                builder.containerId = R.id.full_screen;
                builder.animate = true;
                // On the stack, so back closes the comments and not the viewer under them.
                builder.addToBackStack = true;
                LiveDataCache.appendEntry(builder.build());

                break;
            case R.id.attached_product:
                // A tap here does nothing for posts that have no attached product.
                if (items.getValue().get(pos).hasAttachedProduct())
                    ScreenNavigator.openItemEdit(items.getValue().get(pos).attachedProduct.id);
                break;
            case R.id.like:
                // LikeListener receives the row position. signInAction is the RequestTask's second
                // task.
                App.authManager.restoreSession(new RequestTask(new LikeListener(this, pos, 2), NavigationAction.signInAction));
                break;
            case R.id.open:
                // A post that has a shop opens the shop by its id; otherwise the author's user id
                // is used.
                if (items.getValue().get(pos).shop != null)
                    ScreenNavigator.openItemPreview(items.getValue().get(pos).shop.id);
                else
                    ScreenNavigator.openOrderDetail(items.getValue().get(pos).user.id);
                break;
            case R.id.more_event:
                // Remembers the row and puts the sheet back on its first list. The options built
                // below put copy link at position 0 and send report at position 1.
                selectedIndex = pos;
                busy = false;
                List<OptionModel> opts = new ArrayList<>();
                OptionModel.OptionModelBuilder copyOption = new OptionModel.OptionModelBuilderImpl();
                copyOption.id = 1L;
                copyOption.value = context.getResources().getString(R.string.copy_link);
                opts.add(new OptionModel(copyOption));
                OptionModel.OptionModelBuilder reportOption = new OptionModel.OptionModelBuilderImpl();
                reportOption.id = 2L;
                reportOption.value = context.getResources().getString(R.string.send_report);
                opts.add(new OptionModel(reportOption));

                App.authManager.restoreSession(new RequestTask(new ListEventHandler(this, pos, opts, 1),
                        new DispatchCallback(this, opts, 28)));
                break;
            default: break;
        }
    }

    /**
     * Only a listed post that is not already liked is changed, so a repeated like is not counted
     * twice. The row is replaced by a copy with likes one higher, for example 4 becomes 5.
     */
    public final void markLiked(PostModel post) {
        for (PostModel item : items.getValue()) {
            if (item.id.equals(post.id) && !item.isLiked) {
                PostModel copy = item.copy();
                copy.isLiked = true;
                copy.likes += 1;
                int idx = items.getValue().indexOf(item);
                items.getValue().set(idx, copy);
                items.setValue(items.getValue());
                break;
            }
        }
    }

    /**
     * Mirrors markLiked: only a liked row changes, replaced by a copy with likes one lower.
     */
    public final void unmarkLiked(Long id) {
        for (PostModel item : items.getValue()) {
            if (item.id.equals(id) && item.isLiked) {
                PostModel copy = item.copy();
                copy.isLiked = false;
                copy.likes -= 1;
                int idx = items.getValue().indexOf(item);
                items.getValue().set(idx, copy);
                items.setValue(items.getValue());
                break;
            }
        }
    }

    /**
     * The incoming post takes the like state of the row it replaces, so a replacement never
     * changes whether the post shows as liked.
     */
    public final void replaceItem(PostModel post) {
        for (PostModel item : items.getValue()) {
            if (post.id.equals(item.id)) {
                int idx = items.getValue().indexOf(item);
                post.isLiked = item.isLiked;
                items.getValue().set(idx, post);
                items.setValue(items.getValue());
                break;
            }
        }
    }

    public final void removeItem(Long id) {
        // When the only post is removed, a pop back to the entry tagged like the current top of
        // the navigation stack is requested, since the feed would be left empty.
        if (items.getValue().size() == 1) {
            PopRoute.Builder builder =
                    FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).tagRoute();
            builder.tag = NavigationStack.peekEntry().tag;
            LiveDataCache.appendEntry(builder.build());
        }

        // search for item to be removed
        for (PostModel item : items.getValue()) {
            // Only the first post with that id is removed. Setting the same list again notifies
            // observers.
            if (id.equals(item.id)) { // item found
                items.getValue().remove(item);
                items.setValue(items.getValue());
                break;
            }
        }
    }

    /** Starts the list over: no rows and no end. */
    public void reset() {
        clearItems();
    }

    public final void onLoaded() {
        onLoadSucceeded();
    }

    /** A row picked on the sheet that the post's "more" opened (the options, then the report reasons). */
    public final void selectPosition(int position) {
        handleLoadState(position);
    }

    @Override
    public final void onHashtagClick(String tag) {
        // A hashtag tapped in a post's text opens that hashtag's posts in the content container.
        openSearchResults(tag);
    }

    public final void openSearchResults(String tag) {
        FragmentRequest.ActivityLaunchBuilder builder =
                FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).launchBuilder();
        builder.containerId = R.id.content;
        builder.reuse = true;
        builder.animate = true;
        builder.setArgs(new HashtagArgs(tag));
        builder.target = HashtagPostsFragment.class;
        LiveDataCache.appendEntry(builder.build());
    }

    /**
     * With busy false the pick is from the first list. Position 0 fires urlEvents with the
     * selected post's link, 2 runs ResultAction mode 3 with dismissAction, and 3 opens
     * PostDetailFragment for the selected post. Any other position, such as 1 for send report,
     * moves the sheet to its second list.
     */
    public final void handleLoadState(Integer value) {
        if (value == 2 && !busy) {
            App.authManager.restoreSession(new RequestTask(
                    new ResultAction(this, 3), NavigationAction.dismissAction));

            ScreenNavigator.openAccountHome();
        } else if (value == 3 && !busy) {
            ScreenNavigator.openAccountHome();
            FragmentRequest.ActivityLaunchBuilder builder =
                    FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).launchBuilder();
            builder.target = PostDetailFragment.class;
            builder.reuse = true;
            builder.animate = true;
            // On the stack, so a saved edit closes the editor and not the feed under it.
            builder.addToBackStack = true;
            builder.containerId = R.id.full_screen;
            // selectedIndex was set when the sheet opened, so this is the post whose "more" button
            // was pressed.
            Long postId = items.getValue().get(selectedIndex).id;
            builder.setArgs(new PostArgs(postId));
            LiveDataCache.appendEntry(builder.build());

        } else if (value == 0 && !busy) {
            urlEvents.setValue("https://api.shop.example/posts/" + items.getValue().get(selectedIndex).id);
            ScreenNavigator.openAccountHome();
        } else if (!busy) {
            // Marks the sheet as being on its second list and empties it until loadTopList fills
            // extraItems; a failed load leaves it empty. Returning here keeps this pick from being
            // dispatched.
            busy = true;
            extraItems.setValue(new ArrayList<>());
            feedSource.loadTopList(new ResultCallback<List<OptionModel>>() {
                @Override
                public void onSuccess(List<OptionModel> result) {
                    extraItems.setValue(result);
                }

                @Override
                public void onItemsLoaded(List items) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
            return;
        }

        // Reached with busy true only when the sheet was already on its second list, because the
        // first three branches leave busy false. Example: picking 1 and then 4 loads the list,
        // then dispatches 4 through EventDispatcher.
        if (busy) App.authManager.restoreSession(new RequestTask(new EventDispatcher(this, value, 27), new DispatchCallback(this, value, 29)));
    }
}
