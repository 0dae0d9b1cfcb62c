package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.util.List;

import analytics.ItemLoader;
import app.account2.RequestTask;
import app.common.SingleLiveEvent;
import app.cart.holder.ItemSource;
import app.listing.ProductCallbacks;
import app.listing.ProductClickDelegate;
import app.model.ErrorModel;
import app.model.ReviewModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.ScreenNavigator;
import app.player.model.NavigationAction;
import network.ResultSubscriber;
import viewmodel.AffiliateViewModel;

/**
 * The reviews of one product (app.rating.RatingDialog, layout fragment_review): the paged list of
 * reviews, and a form for the signed-in user's own review while the user has written none.
 */
public final class MainViewModel extends AffiliateViewModel<ReviewModel> {
    public final Long productId;
    public final ItemLoader itemLoader;
    public final ObservableInt reviewCount;
    public final ObservableField<LoadState> reviewsState = new ObservableField<>(LoadState.ofLoading());
    public final ObservableField<LoadState> submitState = new ObservableField<>(LoadState.ofLoaded());
    public final ObservableField<String> reviewText = new ObservableField<>("");
    public final ObservableBoolean writing = new ObservableBoolean(false);
    public final ObservableField<Boolean> canWrite = new ObservableField<>(false);
    public float stars;
    public Long lastId;
    /** The product id, once the user's review of it has been sent. */
    public final SingleLiveEvent<Long> reviewSent = new SingleLiveEvent<>();

    /** count is the number of reviews the product shows; the loader carries its id. */
    public MainViewModel(int count, ItemLoader itemLoader) {
        this.itemLoader = itemLoader;
        this.productId = itemLoader.itemId;
        this.reviewCount = new ObservableInt(count);
        loadFirstPage();
        // A user who has not reviewed the product yet may write a review.
        App.authManager.restoreSession(new RequestTask(user -> itemLoader.loadItem(user.accessToken, user.refreshToken, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean reviewed) {
                canWrite.set(reviewed != null && !reviewed);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onItemsLoaded(List<ErrorModel> errorModels) {
            }
        }), () -> canWrite.set(false)));
    }

    /** The next page after the last review received. */
    @Override
    public void loadFirstPage() {
        showLoading();
        App.api.getProductReviews(productId, lastId).enqueue(new ResultSubscriber<>(new ResultCallback<List<ReviewModel>>() {
            @Override
            public void onSuccess(List<ReviewModel> page) {
                if (!page.isEmpty()) {
                    lastId = page.get(page.size() - 1).id;
                }
                reviewsState.set(LoadState.ofLoaded());
                appendItems(page);
            }

            @Override
            public void onError(Throwable error) {
                reviewsState.set(LoadState.ofFailed());
                onLoadFailed();
            }

            @Override
            public void onItemsLoaded(List<ErrorModel> errorModels) {
                reviewsState.set(LoadState.ofFailed());
                onLoadFailed();
            }
        }, ProductCallbacks.ListConvert8));
    }

    public void onRatingChanged(float rating) {
        stars = rating;
    }

    /** close leaves the screen, add_comment opens the form, send sends the review. */
    public void onClick(int viewId) {
        if (viewId == R.id.close) {
            ScreenNavigator.goBackToPrevious();
        } else if (viewId == R.id.add_comment) {
            writing.set(true);
        } else if (viewId == R.id.send) {
            App.authManager.restoreSession(new RequestTask(user -> submit(user.accessToken, user.refreshToken), NavigationAction.signInAction));
        } else {
            onItemAction(viewId, 0);
        }
    }

    /** POST products/{id}/reviews; the new review goes on top of the list. */
    public void submit(String accessToken, String refreshToken) {
        final String text = reviewText.get();
        final int rating = Math.round(stars);
        submitState.set(LoadState.ofLoading());
        App.api.postProductReview(productId, accessToken, text, rating).enqueue(new ConvertCallback<>(refreshToken, new ResultCallback<ReviewModel>() {
            @Override
            public void onSuccess(ReviewModel review) {
                submitState.set(LoadState.ofLoaded());
                writing.set(false);
                canWrite.set(false);
                reviewText.set("");
                reviewCount.set(reviewCount.get() + 1);
                items.getValue().add(0, review);
                items.setValue(items.getValue());
                reviewSent.setValue(productId);
            }

            @Override
            public void onError(Throwable error) {
                submitState.set(LoadState.ofFailed());
            }

            @Override
            public void onItemsLoaded(List<ErrorModel> errorModels) {
                submitState.set(LoadState.ofFailed());
            }
        }, ProductClickDelegate.HANDLER_5, token -> App.api.postProductReview(productId, token, text, rating)));
    }

    /** The row under the reviews while a page loads (view type 1). */
    @Override
    public ItemSource createLoadingItem() {
        return new ReviewModel(-1L, null, null, null, null, 1);
    }

    /** The row with try_again after a failed page (view type 2). */
    @Override
    public ItemSource createRetryItem() {
        return new ReviewModel(-2L, null, null, null, null, 2);
    }
}
