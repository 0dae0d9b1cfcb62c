package app.content;

import app.account2.ActionListener;
import app.account2.User;
import app.chat.ChatViewModel;
import app.chat.MarkReadHandler;
import com.welsatec.marketplace.App;
import app.filter.FeedViewModel;
import messaging.MessageDto;
import app.model.MessageModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;
import app.socket.EventDispatcher;
import app.socket.SocketManager;
import app.util.AppUtils;

/**
 * Request factory and session-bound action shared by several call sites;
 * the {@code kind} field tells which constructor filled the fields:
 * <ul>
 *   <li>{@code 0} – feed page request ({@link #call}).</li>
 *   <li>{@code 1} – feed load through the view model's repository.</li>
 *   <li>{@code 2} – sending a chat message.</li>
 * </ul>
 */
public final class DraftPublisher implements ConvertCallback.ApiCall, ActionListener {

    /**
     * The meaning of primary, secondary, text and extra depends on kind. Each reader casts to the
     * type its constructor stored, so reading with the wrong kind throws ClassCastException.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final String text;
    public final Object extra;

    /** kind 0: parameters of the feed page request. */
    public DraftPublisher(Long receiverId, Long groupId, String text, String conversationId) {
        this.kind = 0;
        this.primary = receiverId;
        this.secondary = groupId;
        this.text = text;
        this.extra = conversationId;
    }

    /** kind 1: (vm, groupId, conversationId, cb). */
    public DraftPublisher(FeedViewModel vm, Long groupId, String conversationId, ResultCallback cb) {
        this.kind = 1;
        // Unlike kind 0, the view model goes into secondary and the group id into primary. The
        // kind 1 branch of execute reads this exact layout.
        this.secondary = vm;
        this.primary = groupId;
        this.text = conversationId;
        this.extra = cb;
    }

    /** kind 2: (vm, text, mediaPath, draftId). */
    public DraftPublisher(ChatViewModel vm, String text, String caption, String messageId) {
        this.kind = 2;
        this.primary = vm;
        this.text = text;
        this.extra = caption;
        // The messageId argument is stored in secondary and read back as draftId in execute.
        this.secondary = messageId;
    }

    @Override
    public retrofit2.Call call(String accountId) {
        // This only works for kind 0. Other kinds keep a view model in primary or secondary, so
        // these Long casts throw.
        return App.api.getUserMessages(
                accountId,
                (Long) this.primary,
                (Long) this.secondary,
                this.text,
                (String) this.extra
        );
    }

    @Override
    public void onAction(User user) {
        // Every kind other than 1 takes the send branch, and only the kind 2 field layout fits its
        // casts.
        switch (kind) {
            case 1: {
                FeedViewModel vm = (FeedViewModel) this.secondary;
                Long groupId = (Long) this.primary;
                String conversationId = this.text;
                ResultCallback cb = (ResultCallback) this.extra;
                vm.eventRepository.loadPrimary(
                        user.accessToken,
                        user.refreshToken,
                        groupId,
                        conversationId,
                        cb
                );
                break;
            }
            default: {
                ChatViewModel vm2 = (ChatViewModel) this.primary;
                String message = this.text;
                String mediaPath = (String) this.extra;
                String draftId = (String) this.secondary;
                // Build the on-wire payload + a local model row in one go.
                String uuid2 = java.util.UUID.randomUUID().toString();
                // The conversation and receiver are read from the view model when execute runs,
                // not when this object is built.
                Long conversationId = vm2.conversationId;
                Long receiverId = vm2.peerId;
                MessageDto wire = new MessageDto(
                        null,
                        message, mediaPath, receiverId, uuid2, null, conversationId);

                // Local row, keyed by the payload's generated key; type 3 without media, 4 with it.
                int violations = (mediaPath == null) ? 3 : 4;
                String roundedUpdatedAt = AppUtils.nowUtcString();
                // The local row takes the payload's generatedKey as its key, so the row and the
                // payload sent below share one key.
                String nonce = wire.generatedKey;
                MessageModel m = new MessageModel(
                        null, message, draftId, nonce,
                        false, false, violations, roundedUpdatedAt, null, null, null, false, null
                );
                // localDate is formatted from the same timestamp string stored in the row, so the
                // two always agree.
                m.localDate = AppUtils.formatTime(roundedUpdatedAt);

                // Re-post the current list before inserting the new row.
                vm2.messages.setValue(vm2.messages.getValue());
                // The row is inserted before the send is queued. It appears at once, even while
                // the socket is not yet connected.
                vm2.insertMessage(m, false, true);
                vm2.toastEvent.setValue(Boolean.TRUE);

                // Send the payload through the socket once it is connected.
                SocketManager socketManager = App.socketManager;
                // The handler receives the same row m inserted above, not a copy built later.
                MarkReadHandler reconcile = new MarkReadHandler(vm2, m, 0);
                socketManager.whenConnected(new EventDispatcher(wire, reconcile, 1));
                break;
            }
        }
    }
}
