/*
 * Performs post-level calls for PostDetailViewModel, picked by kind. With a signed-in User, kind 1
 * toggles the like and kind 2 fetches detail for the post id into a ProfileCallback. Other kinds
 * ask whether the post is liked and feed the answer to likedCallback. run(), which takes no user,
 * loads through engagementRepository into loadCallback.
 */
package app.player.model;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.content.IdLookupCall;
import app.content.ResponseMapper;
import app.model.PostModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;

public final class LikeHandler implements ActionRunnable, ActionListener {
    public final PostDetailViewModel viewModel;
    public final int kind;

    @Override
    public final void onAction(User user) {
        switch (this.kind) {
            case 1:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    PostModel postModel;
                    int likes;
                    // The like state is toggled locally before the request completes
                    if (viewModel.post.getValue().isLiked) {
                        viewModel.voteInteractor.unlike(user.accessToken, user.refreshToken, viewModel.postId, viewModel.toggleLikeCallback);
                        // Works on a copy and sets it back, so observers of post receive a new
                        // value. For a liked post with 10 likes, the view shows unliked with 9,
                        // and toggleLikeCallback flips it back to liked with 10 if the request
                        // fails.
                        postModel = viewModel.post.getValue().copy();
                        postModel.isLiked = false;
                        likes = postModel.likes - 1;
                    } else {
                        viewModel.voteInteractor.like(user.accessToken, user.refreshToken, viewModel.postId, viewModel.toggleLikeCallback);
                        postModel = viewModel.post.getValue().copy();
                        postModel.isLiked = true;
                        likes = postModel.likes + 1;
                    }
                    postModel.likes = likes;
                    viewModel.post.setValue(postModel);
                    return;
                }
            case 2:
                {
                    PostDetailViewModel viewModel2 = this.viewModel;
                    viewModel2.engagementRepository.fetchDetail(user.accessToken, user.refreshToken, viewModel2.post.getValue().id, new ProfileCallback(viewModel2));
                    return;
                }
            default:
                {
                    PostDetailViewModel viewModel3 = this.viewModel;
                    String accessToken = user.accessToken;
                    String refreshToken = user.refreshToken;
                    Long postId = viewModel3.postId;
                    ResultCallback callback = viewModel3.likedCallback;
                    // likedCallback.onSuccess writes the returned flag into a copy of post and
                    // leaves the like count as it was.
                    App.api.isPostLiked(postId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResponseMapper.likeStatusMapper, new IdLookupCall(postId, 7)));
                    return;
                }
        }
    }

    public LikeHandler(PostDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Takes no User and so passes no tokens; the try-again path pairs it with a kind-1
        // CommentHandler, which loads with tokens into the same loadCallback.
        this.viewModel.engagementRepository.loadCart(this.viewModel.postId, this.viewModel.loadCallback);
    }
}
