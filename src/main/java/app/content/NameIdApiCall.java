/*
 * Builds one of several API requests from an id, a name and a selector, for use as a
 * ConvertCallback.ApiCall. The two constructors differ only in parameter order and store the same
 * fields. The string passed to call goes in as the first argument of each endpoint except
 * searchUsers and deleteComment.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

public final class NameIdApiCall implements ConvertCallback.ApiCall
{
    public final Long id;
    public final String name;
    public final int selector;

    public NameIdApiCall(Long id, String name, int selector)
    {
        this.selector = selector;
        this.id = id;
        this.name = name;
    }

    public NameIdApiCall(String name, Long id, int selector)
    {
        this.selector = selector;
        this.name = name;
        this.id = id;
    }

    @Override
    public retrofit2.Call call(String param) {
        switch (this.selector) {
            case 0:
                // searchUsers ignores the request parameter.
                return App.api.searchUsers(this.name, this.id);
            case 1:
                // The name comes before the id here, while the liked-post endpoints take the id
                // and then the name.
                return App.api.getAffiliateStatistics(param, this.name, this.id);
            case 2:
                // Only the id is used; the name has no part in deleting a comment.
                return App.api.deleteComment(this.id, param);
            // Selectors 3 and 4 both load liked posts.
            case 3:
                return App.api.getLikedPosts(param, this.id, this.name);
            case 4:
                return App.api.getLikedDetailedPosts(param, this.id, this.name);
        }
        // Any selector outside 0 to 4 loads posts with an attached product.
        return App.api.getPostsWithProduct(param, this.id, this.name);
    }
}
