package app.vote;

import com.welsatec.marketplace.App;

import app.content.ResponseMapper;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;
import cache.CacheStore;

/**
 * Likes and unlikes a post with the session's tokens; an expired access token is refreshed and the
 * same call made again.
 */
public class VoteInteractor implements CacheStore {

    @Override
    public void like(String accessToken, String refreshToken, Long postId, ResultCallback callback) {
        App.api.likePost(postId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResponseMapper.voidMapper, token -> App.api.likePost(postId, token)));
    }

    @Override
    public void unlike(String accessToken, String refreshToken, Long postId, ResultCallback callback) {
        App.api.unlikePost(postId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResponseMapper.voidMapper, token -> App.api.unlikePost(postId, token)));
    }
}
