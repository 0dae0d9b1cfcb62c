/*
 * Runs one of three requests about the peer of a ChatViewModel2 once a User is available, each
 * keyed by conversationId. Type 0 loads the blocked flag through chatRepository.setDisliked. Type
 * 1 undoes a block through setPinned. Any other type asks App.api.isBlockedByUser and stores the
 * answer as muted.
 */
package app.chat;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IdApiCall;
import app.content.ListResponseMapper;
import app.model.bookmark.ConvertCallback;

public final class ChatViewModelDispatch implements ActionListener {

    public final ChatViewModel2 viewModel;
    public final int actionType;

    public ChatViewModelDispatch(ChatViewModel2 viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction(User user) {
        switch (this.actionType) {
            case 0:
                ChatViewModel2 viewModel = this.viewModel;
                viewModel.chatRepository.setDisliked(user.accessToken, user.refreshToken, viewModel.conversationId, new ChatBlockStatusCallback(viewModel));
                return;
            case 1:
                viewModel = this.viewModel;
                viewModel.chatRepository.setPinned(user.accessToken, user.refreshToken, viewModel.conversationId, new ChatUnblockCallback(viewModel));
                return;
            default:
                viewModel = this.viewModel;
                String accessToken = user.accessToken;
                String refreshToken = user.refreshToken;
                Long conversationId = viewModel.conversationId;
                ChatMuteStatusCallback callback = new ChatMuteStatusCallback(viewModel);
                // ConvertCallback maps the reply with BOOLEAN_RESULT and keeps the refresh token
                // and an IdApiCall of type 12 beside ChatMuteStatusCallback.
                App.api.isBlockedByUser(conversationId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ListResponseMapper.BOOLEAN_RESULT, new IdApiCall(conversationId, 12)));
        }
    }
}
