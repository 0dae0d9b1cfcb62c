/*
 * Completion handler for a favourite action. Success publishes the post id to the owner's removed
 * ids. Failure replaces the post with a copy marked liked and one like more, then hands the
 * errors, plus code 108, to the reload action.
 */
package app.feed;

import app.model.PostModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.player.model.NavigationAction;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteCallback implements ResultCallback<Void> {
    public final PostFeedViewModel owner;
    public final PostModel item;

    public FavoriteCallback(PostFeedViewModel owner, PostModel model) {
        this.owner = owner;
        this.item = model;
    }

    @Override
    public void onSuccess(Void aVoid) {
        owner.removedIds.setValue(item.id);
    }

    @Override
    public void onError(Throwable error) {

        // A thrown error is handled as a failure with no server errors.
        onItemsLoaded(new ArrayList<>());
    }

    @Override
    public void onItemsLoaded(List errors) {
        int currentIndex = owner.items.getValue().indexOf(item);
        if (currentIndex != -1) {

            PostModel liked = item.copy();
            liked.isLiked = true;
            liked.likes++;

            owner.items.getValue().set(currentIndex, liked);
            // Re-setting the same list instance notifies observers of the replaced element.
            owner.items.setValue(owner.items.getValue());
        }

        ErrorBuilder.Handler builder = ErrorBuilder.from(errors);
        builder.addCode(108);
        builder.handleWith(NavigationAction.reloadAppAction);
    }
}
