/*
 * Sends a tapped hashtag's text to the feed view model's search.
 */
package app.ui.adapter;

import app.feed.PostFeedViewModel;
import ui.text.HashtagText.OnHashtagClickListener;

public final class StringCallbackAdapter implements OnHashtagClickListener {
    public final OnHashtagClickListener target;
    public final int kind;

    public StringCallbackAdapter(final OnHashtagClickListener target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onHashtagClick(String paramString) {
        // Every kind takes the default branch, so target must be a PostFeedViewModel whatever the
        // kind.
        switch (kind) {
            default -> {
                PostFeedViewModel rec0 = ((PostFeedViewModel) target);
                rec0.openSearchResults(paramString);
            }
        }
    }
}
