package app.feed;

import java.util.ArrayList;
import java.util.List;

import app.imaging.util.ParserHelpers;
import app.model.PostModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;

public final class ItemsCallback implements ResultCallback<List<PostModel>> {
    public final HistoryViewModel owner;

    public ItemsCallback(HistoryViewModel model) {
        owner = model;
    }

    @Override
    public void onSuccess(List<PostModel> result) {
        // Checking each post against the whole list costs page size times list size comparisons.
        List<PostModel> items = new ArrayList<>();
        // keep only the posts of the page that are not on the list yet
        for (PostModel post : result) {
            Long id = post.id;
            boolean found = false;

            for (PostModel item : owner.items.d())
                if (item.id.equals(id))
                    found = true;

            // add if not
            if (!found)
                items.add(post);
        }

        // The cursor comes from the unfiltered page, so it still advances when every post was a
        // duplicate. This list uses likedAt as the key, not createdAt.
        if (!result.isEmpty()) {
            owner.lastId = ((PostModel) ParserHelpers.getFromEnd(result, 1)).id;
            owner.lastKey = ((PostModel) ParserHelpers.getFromEnd(result, 1)).likedAt;
        }

        owner.setItems(items);
        owner.onLoadSucceeded();
    }

    @Override
    public void onItemsLoaded(List items) {
        owner.onLoadFailed();
        ErrorBuilder.Handler errorBuilder = ErrorBuilder.of(items);
        // The error message is shown only for onItemsLoaded. onError just ends loading.
        errorBuilder.addCode(108);
        errorBuilder.show();
    }

    @Override
    public void onError(Throwable e) {
        owner.onLoadFailed();
    }
}
