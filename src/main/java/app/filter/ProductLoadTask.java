/*
 * Carries one of two payloads in four untyped fields. run serves FeedViewModel paging, and
 * onAction serves ChatViewModel2 message sending. Each method casts target and the fields to the
 * types of the constructor it belongs to, so calling the other method throws ClassCastException.
 */
package app.filter;

import androidx.lifecycle.AndroidViewModel;

import com.welsatec.marketplace.App;

import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.chat.ChatViewModel2;
import app.chat.MarkReadHandler;
import app.model.MessageModel;
import app.model.bookmark.ResultCallback;
import app.socket.EventDispatcher;
import app.util.AppUtils;
import util.ArrayUtils;
import messaging.MessageDto;

public final class ProductLoadTask implements ActionRunnable, ActionListener {
    public final String keyword;
    public final Object argument;
    public final Object callback;
    public final AndroidViewModel target;
    /**
     * The chat form stores a key in keyword, the message text in argument and a media path in
     * callback.
     */
    public ProductLoadTask(ChatViewModel2 receiver, String CHAT_SERVICE, String object, String messageBody) {
        this.target = receiver;
        this.keyword = CHAT_SERVICE;
        this.argument = object;
        this.callback = messageBody;
    }
    /**
     * The feed form stores the cursor: checkLoadMore passes the last post's id and createdAt, plus
     * the page callback.
     */
    public ProductLoadTask(FeedViewModel receiver, Long id, String number, ResultCallback callback) {
        this.target = receiver;
        this.argument = id;
        this.keyword = number;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        FeedViewModel viewModel = (FeedViewModel) target;
        Long shopId = (Long) argument;
        String sortOrder = keyword;
        ResultCallback tmp = (ResultCallback) callback;
        // Loads the next page after the given id and date string and reports the result to the
        // stored callback.
        viewModel.eventRepository.loadRelated(null, null, shopId, sortOrder, tmp);
    }
    @Override
    public void onAction(final User user) {
        ChatViewModel2 chat = (ChatViewModel2) target;
        final String wishId = keyword;
        final String messageText = (String) argument;
        final String mediaPath = (String) callback;
        // Builds the outgoing message with a new client key. The local MessageModel shares the
        // DTO's generated key and is inserted before the socket send.
        String clientKey = ArrayUtils.newKey();
        MessageDto dto = new MessageDto(null, wishId, messageText, null,
                clientKey, chat.conversationId, null);
        // No text means type 3, and any text means type 4.
        int messageType = messageText == null ? 3 : 4;
        final String timestamp = AppUtils.nowUtcString();
        MessageModel model = new MessageModel(null, wishId, mediaPath,
                dto.generatedKey, false, false, messageType, timestamp, null, null, null, false, null);
        // set display time
        model.localDate = AppUtils.formatTime(timestamp);
        chat.insertMessage(model, false, true);
        chat.toastEvent.setValue(true);
        // The DTO is sent once the socket is connected, and MarkReadHandler then updates the
        // inserted model.
        App.socketManager.whenConnected(new EventDispatcher(dto, new MarkReadHandler(chat, model, 1), 1));
    }
}
