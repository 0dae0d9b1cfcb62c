/*
 * Completion handler for a post action. On success it publishes the post to the owner's toast
 * events. On failure it puts back in the feed a copy marked not liked with one fewer like, then
 * passes the errors on with code 108 added.
 */
package app.feed;

import app.chat.ChatActionDispatcher;
import app.model.PostModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class DeleteCallback implements ResultCallback<Void> {
    public final PostFeedViewModel owner;
    public final PostModel item;

    public DeleteCallback(PostFeedViewModel owner, PostModel model) {
        this.owner = owner;
        this.item = model;
    }

    @Override
    public void onSuccess(Void aVoid) {
        owner.toastEvents.setValue(item);
    }

    @Override
    public void onError(Throwable e) {

        // A thrown error has no server errors, so it takes the same rollback path with an empty
        // list.
        onItemsLoaded(new ArrayList<>());
    }

    @Override
    public void onItemsLoaded(List errors) {
        // indexOf matches by equals, so a post that has already left the list is skipped and only
        // the error handling runs.
        int currentIndex = owner.items.getValue().indexOf(item);
        if (currentIndex != -1) {

            PostModel liked = item.copy();
            liked.isLiked = false;
            liked.likes--;

            owner.items.getValue().set(currentIndex, liked);
            // Setting the same list again is what makes observers see the in-place replacement.
            owner.items.setValue(owner.items.getValue());
        }

        ErrorBuilder.Handler builder = ErrorBuilder.from(errors);
        builder.addCode(108);
        builder.handleWith(ChatActionDispatcher.defaultAction);
    }
}
