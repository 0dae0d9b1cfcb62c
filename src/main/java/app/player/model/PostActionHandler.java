/*
 * Carries out per-comment and report actions for PostDetailViewModel, given the position of the
 * tapped comment or menu row. onAction(User) runs with a signed-in user and run() without one.
 * Kind 0 opens the author's options or the author's detail screen, kind 1 files a report, and kind
 * 2 deletes the selected comment through the API with an UpdateCallback.
 */
package app.player.model;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.content.NameIdApiCall;
import app.content.ResponseMapper;
import app.model.OptionModel;
import app.model.bookmark.ConvertCallback;
import app.navigation.ScreenNavigator;

import java.util.ArrayList;

public final class PostActionHandler implements ActionRunnable, ActionListener {
    public final PostDetailViewModel viewModel;
    /**
     * Position in items for kinds 0 and 2, and in menuItems for kind 1.
     */
    public final int index;
    // 0: comment author actions, 1: report with the chosen reason, 2: delete the selected comment
    public final int kind;

    @Override
    public void onAction(User user) {
        switch (this.kind) {
            case 0:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    int index = this.index;
                    // Only the comment's own author gets the edit (-11) and delete (-10) options,
                    // whose ids handleMenuAction matches; anyone else is sent to the author's
                    // detail screen.
                    if (user.id.equals(viewModel.items.getValue().get(index).author.getId())) {
                        // Remembered for the later edit, save and delete, which read the comment
                        // at selectedIndex.
                        viewModel.selectedIndex = index;
                        ArrayList<OptionModel> optionModels = new ArrayList<>();
                        OptionModel.OptionModelBuilder editBuilder = new OptionModel.OptionModelBuilderImpl();
                        editBuilder.id = -11L;
                        editBuilder.value = viewModel.context.getResources().getString(R.string.edit);
                        optionModels.add(new OptionModel(editBuilder));
                        OptionModel.OptionModelBuilder deleteBuilder = new OptionModel.OptionModelBuilderImpl();
                        deleteBuilder.id = -10L;
                        deleteBuilder.value = viewModel.context.getResources().getString(R.string.delete);
                        optionModels.add(new OptionModel(deleteBuilder));
                        viewModel.menuItems.setValue(optionModels);
                        ScreenNavigator.openFullScreenDialog();
                    } else {
                        ScreenNavigator.openOrderDetail(viewModel.items.getValue().get(index).author.getId());
                    }
                    return;
                }
            case 1:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    int index = this.index;
                    // After the report option is picked, menuItems holds the reasons loaded by
                    // reportService, so the id is that of the chosen reason.
                    viewModel.submitReport(user.accessToken, viewModel.menuItems.getValue().get(index).id);
                    return;
                }
            default:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    int index = this.index;
                    // Leaves edit mode when the index matches selectedIndex; the comment to delete
                    // is always read at selectedIndex.
                    if (viewModel.selectedIndex == index) {
                        viewModel.editing = false;
                    }
                    String accessToken = user.accessToken;
                    String refreshToken = user.refreshToken;
                    Long commentId = viewModel.items.getValue().get(viewModel.selectedIndex).id;
                    UpdateCallback callback = new UpdateCallback(viewModel);
                    App.api.deleteComment(commentId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResponseMapper.deleteCommentMapper, new NameIdApiCall(commentId, accessToken, 2)));
                    return;
                }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    int index = this.index;
                    ScreenNavigator.openOrderDetail(viewModel.items.getValue().get(index).author.getId());
                    return;
                }
            default:
                {
                    PostDetailViewModel viewModel = this.viewModel;
                    int index = this.index;
                    // Without a user the report is sent with a null token.
                    viewModel.submitReport(null, viewModel.menuItems.getValue().get(index).id);
                    return;
                }
        }
    }

    public PostActionHandler(PostDetailViewModel viewModel, int index, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
    }
}
