package cache;

import app.model.bookmark.ResultCallback;

/**
 * What the feed view models keep to like and unlike the posts they show (the factories hand them
 * an app.common.DataMapper).
 */
public interface CacheStore {
    void like(String accessToken, String refreshToken, Long postId, ResultCallback callback);

    void unlike(String accessToken, String refreshToken, Long postId, ResultCallback callback);
}
