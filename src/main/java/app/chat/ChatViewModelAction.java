/*
 * Runs one of three ChatViewModel2 requests once a session is restored and a User is supplied.
 * Type 0, and every type other than 0 and 1, fetch a page with App.api.getUserMessages using the
 * three cursor fields. Those branches cancel any request left in messageRepository.currentRequest,
 * store the new PagingDataSource there and send the result to MessageListener. Only type 0 resets
 * the view model and shows loading first, and type 1 calls chatRepository.cancelRating with a
 * ChatBlockCallback.
 */
package app.chat;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.content.MessagePageQuery;
import app.content.MessageRepository;
import app.imaging.util.EntityMapper;
import app.model.MessageModel;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.Message;

public final class ChatViewModelAction implements ActionListener {

    public final int actionType;
    public final ChatViewModel2 viewModel;

    public ChatViewModelAction(ChatViewModel2 viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction(User user) {
        switch (this.actionType) {
            case 0: {
                ChatViewModel2 viewModel = this.viewModel;
                MessageRepository repository = viewModel.messageRepository;
                String accessToken = user.accessToken;
                String refreshToken = user.refreshToken;
                Long conversationId = viewModel.conversationId;
                // The cursor is read before resetState runs, so this request uses the values as
                // they stood when the action started.
                Long lastMessageId = viewModel.lastMessageId;
                String lastMessageKey = viewModel.lastMessageKey;
                String lastMessageTime = viewModel.lastMessageTime;
                ResultCallback listener = viewModel.messageListener;
                PagingDataSource<List<Message>, List<MessageModel>> previous = repository.currentRequest;
                if (previous != null) {
                    previous.cancel();
                }
                // After a reconnection this branch sends lastMessageId 0 with a null key and time,
                // which starts history from scratch.
                viewModel.resetState();
                viewModel.showLoadingState();
                retrofit2.Call call = App.api.getUserMessages(accessToken, conversationId, lastMessageId, lastMessageKey, lastMessageTime);
                // MessagePageQuery repeats the same four values that were passed to the call.
                call.enqueue(repository.currentRequest = new PagingDataSource<>(refreshToken, call, listener, EntityMapper.MESSAGE_LIST, new MessagePageQuery(conversationId, lastMessageId, lastMessageKey, lastMessageTime)));
                return;
            }
            case 1: {
                ChatViewModel2 viewModel = this.viewModel;
                // On success, ChatBlockCallback sets blocked to true for this conversationId.
                viewModel.chatRepository.cancelRating(user.accessToken, user.refreshToken, viewModel.conversationId, new ChatBlockCallback(viewModel));
                return;
            }
            // refreshHistory reaches this branch with type 2. It makes the same request as type 0
            // but leaves the list and loading state alone, so rows used to seed the cursor are
            // kept.
            default: {
                ChatViewModel2 viewModel = this.viewModel;
                MessageRepository repository = viewModel.messageRepository;
                String accessToken = user.accessToken;
                String refreshToken = user.refreshToken;
                Long conversationId = viewModel.conversationId;
                Long lastMessageId = viewModel.lastMessageId;
                String lastMessageKey = viewModel.lastMessageKey;
                String lastMessageTime = viewModel.lastMessageTime;
                ResultCallback listener = viewModel.messageListener;
                PagingDataSource<List<Message>, List<MessageModel>> previous = repository.currentRequest;
                if (previous != null) {
                    previous.cancel();
                }
                retrofit2.Call call = App.api.getUserMessages(accessToken, conversationId, lastMessageId, lastMessageKey, lastMessageTime);
                call.enqueue(repository.currentRequest = new PagingDataSource<>(refreshToken, call, listener, EntityMapper.MESSAGE_LIST, new MessagePageQuery(conversationId, lastMessageId, lastMessageKey, lastMessageTime)));
            }
        }
    }
}
