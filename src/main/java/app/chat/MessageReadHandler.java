/*
 * Updates a ChatListViewModel after a message event once a User is known. Type 0 lowers the unread
 * count of the message's dialog, but only when the current user is the receiver. Any other type
 * fetches that dialog with App.api.getDialog and passes it to DialogReadCallback.
 */
package app.chat;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IdApiCall;
import app.imaging.util.ResultMapper;
import app.model.DialogModel;
import app.model.bookmark.ConvertCallback;
import messaging.MessageDto;

public final class MessageReadHandler implements ActionListener {
    public final int actionType;
    public final ChatListViewModel viewModel;
    public final MessageDto message;

    public MessageReadHandler(ChatListViewModel viewModel, MessageDto message, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final void onAction(User user) {
        int i;
        switch (this.actionType) {
            case 0:
                ChatListViewModel listViewModel = this.viewModel;
                MessageDto message = this.message;
                // Messages with no receiver, or sent to someone else, change nothing. With
                // receiver 7, user 7 and dialog 3 at row 2, row 2 is replaced by a copy whose
                // unreadMessages is one lower.
                if (message.receiverUserId != null && message.receiverUserId.equals(user.id)) {
                    for (i = 0; i < listViewModel.messages.getValue().size(); ++i) {
                        DialogModel oldDialog = listViewModel.messages.getValue().get(i);
                        if (oldDialog.id.equals(message.dialogId)) {
                            // A copy is changed and stored in the list, and setValue with the same
                            // list notifies observers.
                            DialogModel newDialog = oldDialog.copy();
                            --newDialog.unreadMessages;
                            ((List) listViewModel.messages.getValue()).set(i, newDialog);
                            listViewModel.messages.setValue(listViewModel.messages.getValue());
                            // Only the first dialog with a matching id is updated, and an unknown
                            // dialogId leaves the list unchanged.
                            return;
                        }
                    }
                    return;
                }
                break;
            default:
                ChatListViewModel viewModel1 = this.viewModel;
                MessageDto message1 = this.message;
                String accessToken = user.accessToken;
                String refreshToken = user.refreshToken;
                Long dialogId = message1.dialogId;
                DialogReadCallback callback = new DialogReadCallback(viewModel1);
                // ConvertCallback maps the reply with DIALOG_READ and keeps the refresh token and
                // an IdApiCall of type 2.
                App.api.getDialog(dialogId, accessToken).enqueue(new ConvertCallback<>(refreshToken, callback, ResultMapper.DIALOG_READ, new IdApiCall(dialogId, 2)));
        }
    }
}
