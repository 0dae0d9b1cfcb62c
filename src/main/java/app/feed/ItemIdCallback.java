package app.feed;

import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class ItemIdCallback implements ResultCallback<Void> {
    public final PostFeedViewModel owner;
    public final Long itemId;

    public ItemIdCallback(PostFeedViewModel owner, Long itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // The id is reported first, then removed from the feed.
        owner.reportEvents.k(itemId);
        owner.removeItem(itemId);
    }

    /**
     * A thrown error is ignored, so nothing is shown and nothing is removed.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onItemsLoaded(List errors) {
        ErrorBuilder.Handler builder = ErrorBuilder.from(errors);
        // Codes 108, 1 and 203 are added before showing.
        builder.addCode(108);
        builder.addCode(1);
        builder.addCode(203);
        builder.show();
    }
}
