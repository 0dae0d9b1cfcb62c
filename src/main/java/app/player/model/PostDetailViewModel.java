/*
 * Holds the state of a post detail screen and its comments: the post in post, the comment rows
 * through BaseViewModel's items, the typed text in commentText, and one-shot SingleLiveEvent
 * signals for the view. Calls that need a user go through App.authManager.restoreSession with a
 * RequestTask built from handlers such as CommentHandler, LikeHandler and PostActionHandler, which
 * read and write this view model's public fields. API answers arrive at the ResultCallback fields.
 * Comment pages are fetched with a cursor and the post loads at construction. Likes are shown
 * locally before the server answers, and menu taps come back through handleMenuAction, whose
 * option ids pick the action.
 */
package app.player.model;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

import app.account2.RequestTask;
import viewmodel.BaseViewModel;
import app.cart.holder.ItemSource;
import app.chat.ChatActionDispatcher;
import app.common.SingleLiveEvent;
import app.content.FeedFetcher;
import app.content.ListResponseMapper;
import app.content.ResponseMapper;
import app.content.SimpleRequester;
import app.data.source.CommentInteractor;
import app.feed2.HashtagPostsFragment;
import post.PostDetailFragment;
import app.imaging.util.DispatchCallback;
import app.imaging.util.ApiRequestHandler;
import app.listing.ActionRouter;
import app.listing.ListCallback;
import app.listing.ProductEventListener;
import app.listing.ProductLoader;
import app.model.CommentModel;
import app.model.OptionModel;
import app.model.PostModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import network.ResultSubscriber;
import app.routing.Route;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.socket.EventDispatcher;
import app.util.StringUtils;
import app.vote.VoteInteractor;
import dto.HashtagArgs;
import dto.PostArgs;
import ui.text.HashtagText;

import java.util.ArrayList;
import java.util.List;

public final class PostDetailViewModel extends BaseViewModel<CommentModel> implements HashtagText.OnHashtagClickListener {
    /**
     * Set when the author picks edit (-11), so CommentHandler kind 0 edits instead of creating;
     * cleared after a save or when the selected comment is deleted.
     */
    public boolean editing;
    public MutableLiveData<PostModel> post;
    public MutableLiveData<List<OptionModel>> menuItems;
    public VoteInteractor voteInteractor;
    public CommentInteractor commentInteractor;
    /**
     * Id of the last comment loaded, passed to getComments so the next loadPost continues after
     * it; null before the first page.
     */
    public Long cursor;
    /**
     * Position in items of the comment whose options were opened; PostActionHandler sets it, and
     * edits, saves and deletes read it.
     */
    public int selectedIndex;
    public Long postId;
    public ProductLoader engagementRepository;
    /**
     * True while the menu shows report reasons, so handleMenuAction treats any tap as a report
     * instead of matching option ids.
     */
    public boolean reporting;
    public SimpleRequester translator;
    public FeedFetcher reportService;
    /**
     * Set by the load callbacks' onError and read by the binding as isLoadingMore.
     */
    public ObservableBoolean hasError;
    public SingleLiveEvent<PostModel> editPostEvent;
    public SingleLiveEvent<Boolean> updatedEvent;
    public SingleLiveEvent<Boolean> editModeEvent;
    public ObservableBoolean isPosting;
    public SingleLiveEvent<Boolean> reportedEvent;
    public SingleLiveEvent<String> shareUrlEvent;
    public ObservableBoolean isContentLoading;
    public ObservableField<String> commentText;
    public SingleLiveEvent<Long> deleteEvent;
    public SingleLiveEvent<Long> commentEvent;
    public ObservableBoolean isSubmitting;
    public ObservableBoolean isLoading;
    /** The same fields under the names the post screen binding reads them by. */
    public ObservableField<String> searchText;
    public ObservableBoolean isEmpty, isRefreshing, isLoadingMore, isSending, isError;

    public ResultCallback loadCallback;
    public ResultCallback toggleLikeCallback;
    public ResultCallback likedCallback;
    public ResultCallback loadPostCallback;

    public PostDetailViewModel(Application application, VoteInteractor likeInteractor, CommentInteractor commentInteractor, ProductLoader engagementRepository, SimpleRequester translator, FeedFetcher reportInteractor, Long postId) {
        super(application);
        this.voteInteractor = likeInteractor;
        this.commentInteractor = commentInteractor;
        this.translator = translator;
        this.engagementRepository = engagementRepository;
        this.reportService = reportInteractor;
        this.postId = postId;
        this.post = new MutableLiveData<>();
        this.menuItems = new MutableLiveData<>();
        this.shareUrlEvent = new SingleLiveEvent<>();
        this.editPostEvent = new SingleLiveEvent<>();
        this.deleteEvent = new SingleLiveEvent<>();
        this.commentEvent = new SingleLiveEvent<>();
        this.updatedEvent = new SingleLiveEvent<>();
        this.editModeEvent = new SingleLiveEvent<>();
        this.reportedEvent = new SingleLiveEvent<>();
        this.post.setValue(new PostModel());
        this.isLoading = new ObservableBoolean(false);
        this.hasError = new ObservableBoolean(false);
        this.isPosting = new ObservableBoolean(false);
        this.isContentLoading = new ObservableBoolean(true);
        this.commentText = new ObservableField<>();
        this.isSubmitting = new ObservableBoolean(false);
        // These aliases hold the same objects, so setting commentText, isPosting,
        // isContentLoading, hasError, isLoading or isSubmitting also changes the value read under
        // the other name.
        this.searchText = commentText;
        this.isEmpty = isPosting;
        this.isRefreshing = isContentLoading;
        // The binding shows its retry row while isLoadingMore holds, and the comment bar (or, when it
        // does not hold, the sign-in text) by isError: here the load error and isSubmitting, which
        // PostCommentsFragment keeps set while a user is signed in.
        this.isLoadingMore = hasError;
        this.isSending = isLoading;
        this.isError = isSubmitting;
        // Serves both reload paths, CommentHandler kind 1 with tokens and LikeHandler.run without
        // them.
        this.loadCallback = new ResultCallback() {
            @Override
            public final void onError(Throwable th) {
                PostDetailViewModel.this.hasError.set(true);
            }

            @Override
            public final void onItemsLoaded(List list) {
                // The list is handed to ErrorBuilder with code 404 registered for an
                // ApiRequestHandler, and loading is marked finished either way.
                ErrorBuilder.Handler chain = ErrorBuilder.of(list);
                chain.addCode(404);
                chain.handleWith(new ApiRequestHandler(PostDetailViewModel.this, 23));
                PostDetailViewModel.this.isContentLoading.set(false);
            }

            @Override
            public final void onSuccess(Object result) {
                PostModel postModel = (PostModel) result;
                // The loaded post replaces the empty PostModel set earlier in the constructor.
                PostDetailViewModel.this.post.setValue(postModel);
                PostDetailViewModel.this.isContentLoading.set(false);
            }
        };
        this.likedCallback = new ResultCallback() {
            @Override
            public final void onError(Throwable th) {
                PostDetailViewModel.this.hasError.set(true);
            }

            @Override
            public final void onSuccess(Object result) {
                Boolean liked = (Boolean) result;
                // Only isLiked changes; the count stays as loaded.
                PostModel copy = PostDetailViewModel.this.post.getValue().copy();
                copy.isLiked = liked;
                PostDetailViewModel.this.post.setValue(copy);
            }

            @Override
            public final void onItemsLoaded(List list) {
                PostDetailViewModel.showOptionsDialog(PostDetailViewModel.this, list);
            }
        };
        this.toggleLikeCallback = new ResultCallback() {
            @Override
            public final void onItemsLoaded(List list) {
                // Reverts the like state that was toggled before the request
                PostModel copy = PostDetailViewModel.this.post.getValue().copy();
                int likes;
                // Flips whatever is shown now, so a post shown as unliked with 9 likes goes back
                // to liked with 10.
                if (copy.isLiked) {
                    copy.isLiked = false;
                    likes = copy.likes - 1;
                } else {
                    copy.isLiked = true;
                    likes = copy.likes + 1;
                }
                copy.likes = likes;
                PostDetailViewModel.this.post.setValue(copy);
                PostDetailViewModel.showOptionsDialog(PostDetailViewModel.this, list);
            }

            @Override
            public final void onSuccess(Object result) {
                // By now post already holds the toggled state, so a like raises editPostEvent with
                // the post and an unlike raises commentEvent with the post id.
                if (PostDetailViewModel.this.post.getValue().isLiked) {
                    PostDetailViewModel.this.editPostEvent.setValue(PostDetailViewModel.this.post.getValue());
                } else {
                    PostDetailViewModel.this.commentEvent.setValue(postId);
                }
            }

            @Override
            public final void onError(Throwable th) {
                // An error is treated as an empty error list, so the local toggle is reverted here
                // too.
                onItemsLoaded(new ArrayList<>());
            }
        };
        // Serves the paged comment loads; both its error list and its error go to onLoadError.
        this.loadPostCallback = new ResultCallback() {
            @Override
            public final void onSuccess(Object result) {
                List comments = (List) result;
                PostDetailViewModel.this.hideLoading();
                // An empty page keeps the previous cursor, so the next loadPost asks from the same
                // point.
                if (!comments.isEmpty()) {
                    PostDetailViewModel.this.cursor = ((CommentModel) comments.get(comments.size() - 1)).id;
                }
                PostDetailViewModel.this.showItems(comments);
            }

            @Override
            public final void onError(Throwable th) {
                PostDetailViewModel.this.onLoadError();
            }

            @Override
            public final void onItemsLoaded(List list) {
                PostDetailViewModel.this.onLoadError();
            }
        };
        // Runs after every callback field is assigned, because loadPost hands loadPostCallback to
        // the request and an earlier call would pass null.
        App.authManager.restoreSession(new RequestTask(new ListCallback(this, engagementRepository, postId), new ProductEventListener(this, engagementRepository, postId)));
        loadPost();
    }

    public static void showOptionsDialog(PostDetailViewModel viewModel, List items) {
        // Registers codes 108 and 1 on the list with a kind-2 CommentHandler as callback, whose
        // onAction() sets updatedEvent and signs the user out.
        ErrorBuilder.Handler chain = ErrorBuilder.of(items);
        chain.addCode(108);
        chain.addCode(1);
        chain.handleWith(new CommentHandler(viewModel, 2));
    }

    @Override
    public final void loadPost() {
        // Shows the loading row first; loadPostCallback hides it and appends the page, or calls
        // onLoadError.
        showLoading();
        App.api.getComments(this.postId, this.cursor).enqueue(new ResultSubscriber(this.loadPostCallback, ListResponseMapper.groupListMapper));
    }

    public final void onViewClicked(int id) {
        switch (id) {
            // Clears the error and shows the content loader again, then retries the post load
            // through a kind-1 CommentHandler with tokens or LikeHandler.run without them.
            case R.id.try_again:
                this.hasError.set(false);
                this.isContentLoading.set(true);
                App.authManager.restoreSession(new RequestTask(
                        new CommentHandler(this, 1),
                        new LikeHandler(this, 0)));
                return;
            case R.id.add_comment:
                // Blank input, as judged by StringUtils.isBlank, sends nothing; otherwise
                // CommentHandler kind 0 adds or edits depending on editing.
                if (!StringUtils.isBlank(this.commentText.get())) {
                    App.authManager.restoreSession(new RequestTask(
                            new CommentHandler(this, 0),
                            ChatActionDispatcher.onSignedOut
                    ));
                    return;
                }
                return;
            case R.id.sign_in:
                // Sign-in is opened by queuing a MainActivity route whose activity is
                // SignInActivity.
                Route.Builder builder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).entry();
                builder.activityClass = SignInActivity.class;
                LiveDataCache.appendEntry(builder.build());
                return;
            default:
                break;
        }
    }

    @Override
    public final void onHashtagClick(String tag) {
        // Opens the tag's post list in the content container, added to the back stack with the tag
        // as its argument.
        FragmentRequest.ActivityLaunchBuilder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).launchBuilder();
        requestBuilder.containerId = R.id.content;
        requestBuilder.targetFragment = HashtagPostsFragment.class;
        requestBuilder.addToBackStack = true;
        requestBuilder.clearTop = true;
        requestBuilder.addArgument(new HashtagArgs(tag));
        LiveDataCache.appendEntry(requestBuilder.build());
    }

    @Override
    public final void onItemClick(int id, int position) {
        super.onItemClick(id, position);
        switch (id) {
            case R.id.like:
                // The like toggle runs through LikeHandler kind 1, paired with signInAction (kind
                // 2), whose run() routes to SignInActivity.
                App.authManager.restoreSession(new RequestTask(new LikeHandler(this, 1), NavigationAction.signInAction));
                return;
            case R.id.more_event:
                // Resets report mode so the new menu's copy-link (-13) and report (-12) ids are
                // matched in handleMenuAction.
                this.reporting = false;
                ArrayList<OptionModel> menuItems = new ArrayList<>();
                OptionModel.OptionModelBuilder copyLinkBuilder = new OptionModel.OptionModelBuilderImpl();
                copyLinkBuilder.id = -13L;
                copyLinkBuilder.value = this.context.getResources().getString(R.string.copy_link);
                menuItems.add(new OptionModel(copyLinkBuilder));
                OptionModel.OptionModelBuilder reportBuilder = new OptionModel.OptionModelBuilderImpl();
                reportBuilder.id = -12L;
                reportBuilder.value = this.context.getResources().getString(R.string.send_report);
                menuItems.add(new OptionModel(reportBuilder));
                App.authManager.restoreSession(new RequestTask(new EventDispatcher(this, menuItems, 26), new DispatchCallback(this, menuItems, 27)));
                return;
            case R.id.header:
                // A post from a shop opens the shop preview; otherwise the posting user's detail
                // screen opens.
                if (this.post.getValue().shop != null) {
                    ScreenNavigator.openItemPreview(this.post.getValue().shop.id);
                    return;
                }
                ScreenNavigator.openOrderDetail(this.post.getValue().user.id);
                return;
            case R.id.open:
                // The same kind-0 handler fills both roles: with a user it checks authorship, and
                // without one it opens the author's detail screen.
                App.authManager.restoreSession(new RequestTask(
                        new PostActionHandler(this, position, 0),
                        new PostActionHandler(this, position, 0)));
                return;
            case R.id.translate:
                // Toggles between original and translated text. A translated post goes back to
                // originalText and an untranslated one uses a cached translatedText. Only with no
                // cached translation is the translator called, returning early so the view changes
                // only when the answer arrives.
                PostModel copy = this.post.getValue().copy();
                String text;
                if (this.post.getValue().isTextTranslated) {
                    copy.isTextTranslated = false;
                    text = this.post.getValue().originalText;
                } else {
                    if (this.post.getValue().translatedText == null) {
                        this.translator.request(this.post.getValue().text, new ResultCallback() {
                            @Override
                            public final void onSuccess(Object result) {
                                String translatedText = (String) result;
                                PostModel copy = PostDetailViewModel.this.post.getValue().copy();
                                copy.text = translatedText;
                                copy.translatedText = translatedText;
                                copy.isTextTranslated = true;
                                PostDetailViewModel.this.post.setValue(copy);
                            }

                            // A failed translation leaves the post as it was.
                            @Override
                            public final void onError(Throwable th) {
                            }

                            @Override
                            public final void onItemsLoaded(List list) {
                            }
                        });
                        return;
                    }
                    copy.isTextTranslated = true;
                    text = this.post.getValue().translatedText;
                }
                copy.text = text;
                this.post.setValue(copy);
                return;
            default:
                break;
        }
    }

    /**
     * id is the tapped option's id and position is its row in menuItems.
     */
    public final void handleMenuAction(Long id, int position) {
        // While reasons are listed, any tap files a report for the row at position, whatever its
        // id.
        if (this.reporting) {
            App.authManager.restoreSession(new RequestTask(
                    new PostActionHandler(this, position, 1),
                    new PostActionHandler(this, position, 1)));
            return;
        }
        // -10 deletes the comment at selectedIndex through PostActionHandler kind 2, with
        // startAction as the paired action.
        if (id.longValue() == -10L) {
            App.authManager.restoreSession(new RequestTask(
                    new PostActionHandler(this, position, 2),
                    NavigationAction.startAction));
        } else if (id.longValue() == -11L) {
            // Picking edit copies the selected comment's text into commentText and sets editing,
            // so the next add_comment tap edits that comment and SaveCallback then writes the new
            // text into items.
            this.commentText.set(this.items.getValue().get(this.selectedIndex).comment);
            this.editModeEvent.setValue(Boolean.TRUE);
            this.editing = true;
            ScreenNavigator.openAccountHome();
        } else if (id.longValue() == -13L) {
            ScreenNavigator.openAccountHome();
            // Posts a share string built from the post id for the view.
            this.shareUrlEvent.setValue("https://api.shop.example/posts/" + this.post.getValue().id);
        } else if (id.longValue() == -12L) {
            // Clears the menu and refills it with report reasons when reportService answers; a
            // failure leaves it empty.
            this.reporting = true;
            this.menuItems.setValue(new ArrayList<>());
            this.reportService.loadTopList(new ResultCallback() {
                @Override
                public final void onSuccess(Object result) {
                    PostDetailViewModel.this.menuItems.setValue((List) result);
                }

                @Override
                public final void onError(Throwable th) {
                }

                @Override
                public final void onItemsLoaded(List list) {
                }
            });
        } else if (id.longValue() == -14L) {
            ScreenNavigator.openAccountHome();
            // -14 opens this post's detail fragment in the full-screen container after returning
            // to account home.
            FragmentRequest.ActivityLaunchBuilder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName()).launchBuilder();
            requestBuilder.targetFragment = PostDetailFragment.class;
            requestBuilder.addToBackStack = true;
            requestBuilder.clearTop = true;
            requestBuilder.containerId = R.id.full_screen;
            requestBuilder.addArgument(new PostArgs(this.postId));
            LiveDataCache.appendEntry(requestBuilder.build());
        } else if (id.longValue() == -15L) {
            // LikeHandler kind 2 fetches detail for the post into a ProfileCallback.
            App.authManager.restoreSession(new RequestTask(new LikeHandler(this, 2), NavigationAction.reloadAction));
        }
    }

    @Override
    public final ItemSource createErrorItem() {
        CommentModel.Builder builder = CommentModel.builder();
        // Id -2 with render type 2 marks the error row, distinct from the loading row (-1, render
        // type 1).
        builder.id = -2L;
        builder.viewRenderType = 2;
        return new CommentModel(builder);
    }

    @Override
    public final ItemSource createLoadingItem() {
        CommentModel.Builder builder = CommentModel.builder();
        builder.id = -1L;
        builder.viewRenderType = 1;
        return new CommentModel(builder);
    }

    /**
     * token may be null, as PostActionHandler.run passes it; on success the view returns to
     * account home and reportedEvent fires, while failures are ignored.
     */
    public final void submitReport(String token, Long reportId) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object result) {
                ScreenNavigator.openAccountHome();
                PostDetailViewModel.this.reportedEvent.setValue(Boolean.TRUE);
            }

            @Override
            public final void onError(Throwable th) {
            }

            @Override
            public final void onItemsLoaded(List list) {
            }
        };
        App.api.reportPost(this.postId, token, reportId).enqueue(new ResultSubscriber(callback, ResponseMapper.reportMapper));
    }
}
