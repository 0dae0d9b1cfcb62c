package app.shared;

import androidx.lifecycle.ViewModel;

import app.common.StickyLiveData;
import app.model.PostModel;

/**
 * The activity's post events: a post created, updated, deleted (or reported), liked or unliked on
 * one screen is posted here, so every open feed can follow. Callers read the streams under
 * several names.
 */
public class SessionViewModel extends ViewModel {
    public final StickyLiveData<PostModel> createdPosts = new StickyLiveData<>();
    public final StickyLiveData<PostModel> updatedPosts = new StickyLiveData<>();
    public final StickyLiveData<Long> deletedIds = new StickyLiveData<>();
    public final StickyLiveData<PostModel> likedPosts = new StickyLiveData<>();
    public final StickyLiveData<Long> unlikedIds = new StickyLiveData<>();
    public final StickyLiveData<PostModel> postUpdates = createdPosts;
    public final StickyLiveData<PostModel> stickyPosts = updatedPosts;
    public final StickyLiveData<PostModel> postChanges = updatedPosts;
    public final StickyLiveData<Long> stickyUser = deletedIds;
    public final StickyLiveData<Long> refreshEvents = deletedIds;
    public final StickyLiveData<PostModel> stickyEvents = likedPosts;
    public final StickyLiveData<Long> stickyItems = unlikedIds;

    /** A reported post leaves every feed, as a deleted one does. */
    public void onReportRequested(Long postId) {
        deletedIds.setValue(postId);
    }
}
