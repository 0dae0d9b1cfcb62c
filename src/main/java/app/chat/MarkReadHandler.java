package app.chat;

import java.util.List;

import android.os.Handler;
import android.os.Looper;

import app.model.MessageModel;
import io.socket.client.Ack;
import messaging.MessageDto;

/**
 * Ack of a message sent over the socket: the server answers with the stored message, and the local
 * row sent under the same generated key takes its id and shows as sent. Kind 0 serves ChatViewModel
 * and 1 ChatViewModel2.
 */
public final class MarkReadHandler implements Ack {
    public final BaseChatViewModel viewModel;
    public final MessageModel message;
    public final int kind;

    public MarkReadHandler(BaseChatViewModel viewModel, MessageModel message, int kind) {
        this.viewModel = viewModel;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        if (args.length == 0) {
            return;
        }
        final MessageDto stored = MessageDto.fromJson(args[0].toString());
        new Handler(Looper.getMainLooper()).post(() -> {
            List<MessageModel> rows = viewModel.messages.getValue();
            for (int i = 0; i < rows.size(); i++) {
                MessageModel row = rows.get(i);
                if (row.generatedKey != null && row.generatedKey.equals(message.generatedKey)) {
                    MessageModel sent = row.copy();
                    sent.id = stored.id;
                    sent.isSent = true;
                    rows.set(i, sent);
                    viewModel.messages.postValue(rows);
                    return;
                }
            }
        });
    }
}
