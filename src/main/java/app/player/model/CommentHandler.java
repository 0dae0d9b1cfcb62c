/*
 * Runs the post screen's comment work once a signed-in User is available. Kind 0 sends the typed
 * comment: while PostDetailViewModel.editing is set it edits the selected comment, otherwise it
 * adds a new one. Every other kind reloads the post through the view model's engagementRepository
 * into loadCallback. The no-argument onAction() sets updatedEvent and signs the user out, and
 * PostDetailViewModel.showOptionsDialog registers a kind-2 instance as the ErrorBuilder callback.
 */
package app.player.model;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;
import app.content.ListResponseMapper;
import app.data.source.CommentApiCall;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ErrorBuilder;

public final class CommentHandler implements ActionListener, ErrorBuilder.Callback {
    public final int kind;
    public final PostDetailViewModel viewModel;

    @Override
    public final void onAction() {
        this.viewModel.updatedEvent.setValue(Boolean.valueOf(true));
        App.authManager.signOut();
    }

    @Override
    public final void onAction(User user) {
        switch (this.kind) {
            case 0:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    // Raised for both branches; SaveCallback clears it on success, on error and on
                    // an error list, and CreateCallback is handed the view model on the create
                    // path.
                    viewModel.isLoading.set(true);
                    if (viewModel.editing) {
                        String accessToken = user.accessToken;
                        String refreshToken = user.refreshToken;
                        // The edited comment is the one at selectedIndex, which PostActionHandler
                        // set when the comment's author opened the edit and delete options.
                        Long commentId = viewModel.items.getValue().get(viewModel.selectedIndex).id;
                        String text = viewModel.commentText.get().trim();
                        SaveCallback callback = new SaveCallback(viewModel);
                        App.api.editComment(commentId, accessToken, text).enqueue(new ConvertCallback<>(refreshToken, callback, ListResponseMapper.editCommentMapper, new CommentApiCall(commentId, accessToken, text, 1)));
                    } else {
                        String accessToken = user.accessToken;
                        String refreshToken = user.refreshToken;
                        Long postId = viewModel.postId;
                        String text = viewModel.commentText.get().trim();
                        CreateCallback callback = new CreateCallback(viewModel);
                        App.api.addComment(postId, accessToken, text).enqueue(new ConvertCallback<>(refreshToken, callback, ListResponseMapper.addCommentMapper, new CommentApiCall(postId, accessToken, text, 0)));
                    }
                    return;
                }
            default:
                {
                    PostDetailViewModel viewModel2 = this.viewModel;
                    viewModel2.engagementRepository.loadSearchResults(user.accessToken, user.refreshToken, viewModel2.postId, viewModel2.loadCallback);
                    return;
                }
        }
    }

    public CommentHandler(PostDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
