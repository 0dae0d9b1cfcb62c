/*
 * Drives one conversation screen. It pages through message history, applies live socket events,
 * sends text and photos, and tracks whether the peer is blocked or muted. Most server work goes
 * through App.authManager.restoreSession with a RequestTask whose action object calls back into
 * this instance. The cursor fields lastMessageId, lastMessageKey and lastMessageTime key every
 * history request; MessageListener moves them forward and a reconnection resets them. The blocked
 * and muted flags feed updateInputEnabled, which sets showBanner.
 */
package app.chat;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account2.RequestTask;
import app.content.ListResponseMapper;
import app.filter.ProductLoadTask;
import app.imaging.util.ParserHelpers;
import app.listing.ActionRouter;
import app.listing.ProductCallbacks;
import app.model.AttachmentFileModel;
import app.model.MessageModel;
import app.model.OptionModel;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import network.ResultSubscriber;
import app.routing.FragmentRequest;
import app.socket.EventDispatcher;
import app.socket.SocketEvent;
import dto.TransitionOptions;
import messaging.MessageDto;
import ui.gallery.GalleryFragment;

public final class ChatViewModel2 extends BaseChatViewModel {

    /**
     * Compared with the sender and receiver ids of messages, so it holds the peer's user id. The
     * same value goes to the block, status, report and order-detail calls made from this screen.
     */
    public Long conversationId;
    public MessageListener messageListener;
    /**
     * blocked and muted are changed by the status, block and unblock callbacks, and each of those
     * calls updateInputEnabled afterwards.
     */
    public boolean blocked;
    public boolean muted;
    /**
     * Stays false until the first MessageListener success, and decides whether that success seeds
     * the cursor or replaces the list.
     */
    public boolean historyLoaded;
    /**
     * These three cursor values are sent with getUserMessages; a reconnection sets lastMessageId
     * to 0 and clears the other two.
     */
    public Long lastMessageId;
    public String lastMessageKey;
    public String lastMessageTime;

    /**
     * Shared by every instance, and each loadMoreAt submits one MarkReadTask. A cached pool starts
     * a new thread whenever none is idle, so the one-second waits of several tasks can overlap.
     */
    private static final ExecutorService MARK_READ_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The observable fields are filled in before the session request, since the EventDispatcher
     * action of type 24 receives this instance.
     */
    public ChatViewModel2(Application application, Long conversationId, String headerTextValue,
                                   boolean canSendValue, String nameValue, String subtitleValue) {
        super(application);
        this.conversationId = conversationId;
        this.headerText = new ObservableField<>(headerTextValue);
        this.name = new ObservableField<>(nameValue);
        this.canSend = new ObservableBoolean(canSendValue);
        this.subtitle = new ObservableField<>(subtitleValue);
        this.messageListener = new MessageListener();
        App.authManager.restoreSession(new RequestTask(new EventDispatcher(this, conversationId, 24), ActionRouter.HANDLER_16));
    }

    @Override
    public final void refreshHistory() {
        // Loading is shown first. ChatViewModelAction type 2 then requests history again with the
        // current cursor, without resetting the list.
        showLoadingState();
        App.authManager.restoreSession(new RequestTask(new ChatViewModelAction(this, 2), ProductCallbacks.HANDLER_29));
    }

    /**
     * With conversationId 5, a message from 5 to 9 or from 9 to 5 matches, and one from 9 to 12
     * does not. A null conversationId would throw here.
     */
    public final boolean isMessageInConversation(MessageDto message) {
        if (conversationId.equals(message.senderUserId) || conversationId.equals(message.receiverUserId)) {
            return true;
        }
        return false;
    }

    /**
     * Created once in the constructor and reused for every history page, so what it does depends
     * on historyLoaded when each response arrives.
     */
    public final class MessageListener implements ResultCallback {

        @Override
        public void onSuccess(Object list) {
            List<MessageModel> historyItems = (List<MessageModel>) list;
            // Loading ends before either branch runs, even when a second fetch follows.
            finishLoading();
            // On the first response, if the list holds more than placeholder rows, the page itself
            // is not used. The cursor is seeded from the second-to-last existing row, which needs
            // at least two rows, and history is fetched again. A row without an id contributes its
            // generatedKey as lastMessageTime.
            if (!historyLoaded && !isPlaceholderOnly()) {
                if (messages.getValue().get(messages.getValue().size() - 2).id == null) {
                    lastMessageTime = messages.getValue().get(messages.getValue().size() - 2).generatedKey;
                } else {
                    lastMessageId = messages.getValue().get(messages.getValue().size() - 2).id;
                    lastMessageKey = messages.getValue().get(messages.getValue().size() - 2).getCreatedAt();
                }
                // historyLoaded is set to true just after this call, so the later response takes
                // the replace branch.
                refreshHistory();
            } else {
                replaceMessages(historyItems);

                // An empty page still replaces the list but leaves all three cursor fields
                // unchanged.
                if (!historyItems.isEmpty()) {
                    int f = 0;
                    for (; f < historyItems.size(); ++f) {
                        MessageModel item = historyItems.get(f);
                        item.isSent = true;
                        // 7/6 mark peer messages without/with image, and 3/4 mark the user's own.
                        // A null senderUserId (a shop's message) counts as the user's own.
                        item.viewRenderType = Objects.equals(item.senderUserId, conversationId) ? (item.image == null ? 7 : 6) : (item.image == null ? 3 : 4);
                        // Only the last insertion passes true as the third argument. For a page of
                        // three items, f = 0 and 1 pass false and f = 2 passes true.
                        insertMessage(item, true, f == historyItems.size() - 1);
                    }
                    // Both cursor fields come from the same element, getFromEnd(historyItems, 1),
                    // and lastMessageTime keeps its earlier value.
                    lastMessageId = ParserHelpers.getFromEnd(historyItems, 1).id;
                    lastMessageKey = ParserHelpers.getFromEnd(historyItems, 1).getCreatedAt();
                }
            }
            // This runs on both branches, so only the first response after construction or after a
            // reconnection can take the seeding branch.
            historyLoaded = true;
        }

        @Override
        public void onItemsLoaded(List errorCode) {
            // Both 108 and 404 are added to the error codes before they are shown.
            hideLoading();
            ErrorBuilder.Handler builder = ErrorBuilder.of(errorCode);
            builder.addCode(108);
            builder.addCode(404);
            builder.show();
        }

        @Override
        public void onError(Throwable throwable) {
            // A thrown failure only hides loading and shows no message.
            hideLoading();
        }
    }

    @Override
    public final void onSocketEvent(SocketEvent event) {
        MessageDto message;
        // Event types not listed here fall through the switch and are ignored.
        switch (event.type) {
            case "message":
                message = (MessageDto) event.data;
                // A message is skipped when it belongs to another conversation or when
                // containsMessage reports it already present.
                if (isMessageInConversation(message) && !containsMessage(message)) {
                    MessageModel newItem = MessageModel.fromDraft(message);
                    newItem.isSent = true;
                    newItem.viewRenderType = Objects.equals(message.senderUserId, conversationId) ? (message.image == null ? 7 : 6) : (message.image == null ? 3 : 4);
                    // The render type follows the history rule, but the second argument here is
                    // false, where history insertion passes true. toastEvent then fires once for
                    // each accepted message.
                    insertMessage(newItem, false, true);
                    toastEvent.setValue(true);
                }
                return;
            case "read":
                message = (MessageDto) event.data;

                if (!isMessageInConversation(message)) {
                    return;
                }

                // A row matches by getItem against the server id or, when generatedKey is set, by
                // that key, and only the first match is replaced.
                for (MessageModel msg : messages.getValue()) {
                    if ((msg.getItem() != null && msg.getItem().equals(message.id))
                            || (msg.generatedKey != null && msg.generatedKey.equals(message.generatedKey))) {
                        int messageIndex = messages.getValue().indexOf(msg);

                        // A read copy is stored in place of the row, and setValue with the same
                        // list notifies observers.
                        MessageModel copy = msg.copy();
                        copy.isRead = true;

                        messages.getValue().set(messageIndex, copy);
                        messages.setValue(messages.getValue());

                        break;
                    }
                }
                return;
            case "reconnection":
                // The cursor is cleared with lastMessageId set to 0 rather than null, and the list
                // is emptied. historyLoaded is reset, then ChatViewModelAction type 0 resets state
                // and loads history from the start.
                lastMessageId = 0L;
                lastMessageKey = null;
                lastMessageTime = null;
                messages.setValue(new ArrayList<>());
                historyLoaded = false;
                App.authManager.restoreSession(new RequestTask(new ChatViewModelAction(this, 0), ProductCallbacks.HANDLER_27));
                break;
        }
    }

    /**
     * Marks rows before index as read on a background thread after a delay. With 10 rows, index 9
     * becomes 10, so rows 0 to 9 are covered; index 5 covers rows 0 to 4.
     */
    @Override
    public final void loadMoreAt(int index) {
        if (isPlaceholderOnly()) {
            return;
        }
        if (index + 1 == messages.getValue().size()) {
            ++index;
        }
        MARK_READ_EXECUTOR.execute(new MarkReadTask(ChatViewModel2.this, index));
    }

    @Override
    public final void onMenuAction(int itemId) {
        // Ids not listed below do nothing.
        ArrayList<OptionModel> options;
        if (itemId == R.id.open) {
            ScreenNavigator.openOrderDetail(conversationId);
        } else if (itemId == R.id.try_again) {
            // Retries both status checks. Dispatch type 2 asks isBlockedByUser for muted and type
            // 0 fetches blocked, and each callback clears showLoading when its request returns.
            showLoading.set(true);
            showError.set(false);
            App.authManager.restoreSession(new RequestTask(new ChatViewModelDispatch(this, 2), ActionRouter.HANDLER_18));
            App.authManager.restoreSession(new RequestTask(new ChatViewModelDispatch(this, 0), ActionRouter.HANDLER_14));
        } else if (itemId == R.id.more_event) {
            // Builds a two-entry menu, with option 2 to send a report and option 3 labelled from
            // the current blocked value. It also clears loading, which onItemClick checks before
            // acting.
            loading = false;
            options = new ArrayList<>();
            options.add(new OptionModel.OptionModelBuilderImpl().id(2L)
                    .value(application.getResources().getString(R.string.send_report))
                    .build());
            options.add(new OptionModel.OptionModelBuilderImpl().id(3L)
                    .value(blocked ? application.getResources().getString(R.string.unblock)
                            : application.getResources().getString(R.string.block))
                    .build()
            );
            menuItems.setValue(options);
            ScreenNavigator.openFullScreenDialog();
        } else if (itemId == R.id.send) {
            // Text and photos are sent separately. Trimmed text goes first when there is any;
            // photos go only once allPhotosUploaded is true and otherwise stay in place for a
            // later send.
            if (!draftText.get().trim().isEmpty()) {
                String text = draftText.get().trim();
                App.authManager.restoreSession(new RequestTask(new ProductLoadTask(this, text, null, null), ActionRouter.HANDLER_15));
                draftText.set("");
            }
            if (!photos.getValue().isEmpty() && allPhotosUploaded()) {
                for (AttachmentFileModel photo : photos.getValue()) {
                    String filePath = photo.path;
                    String imageId = photo.name;
                    // Sends one request per photo with null text, passing the photo's name as the
                    // image id and its path as the file path.
                    App.authManager.restoreSession(new RequestTask(new ProductLoadTask(this, null, imageId, filePath), ActionRouter.HANDLER_15));
                }
                hasPhotos.set(false);
                photos.setValue(new ArrayList<>());
            }
        } else if (itemId == R.id.add_image) {
            // Raises addImageEvent, then queues a single-top launch of GalleryFragment into
            // R.id.full_screen through LiveDataCache.
            addImageEvent.setValue(Boolean.TRUE);
            FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
            builder.target = GalleryFragment.class;
            builder.singleTop = true;
            builder.containerId = R.id.full_screen;
            builder.withTransition(new TransitionOptions(5, false, false));
            LiveDataCache.appendEntry(builder.build());
        }
    }

    /**
     * After the base handling, item id 1 toggles blocking unless loading is set. A blocked peer
     * gets dispatch type 1, which calls setPinned with ChatUnblockCallback. Otherwise action type
     * 1 calls cancelRating with ChatBlockCallback.
     */
    @Override
    public final void onItemClick(int item, int id) {
        super.onItemClick(item, id);
        if (id == 1 && !loading) {
            if (blocked) {
                App.authManager.restoreSession(new RequestTask(new ChatViewModelDispatch(this, 1), ActionRouter.HANDLER_17));
            } else {
                App.authManager.restoreSession(new RequestTask(new ChatViewModelAction(this, 1), ProductCallbacks.HANDLER_28));
            }
        }
    }

    @Override
    public final void submitReport(String reportContent, Long conversationId) {
        // The parameter shadows the field: the field is sent as the user id and the parameter as
        // the third argument of reportUser.
        Long userId = this.conversationId;

        ResultCallback listener = new ResultCallback() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onItemsLoaded(List errorCode) {
            }

            @Override
            public void onSuccess(Object o) {
                ScreenNavigator.openAccountHome();
                deletedEvent.setValue(true);
            }
        };

        App.api.reportUser(userId, reportContent, conversationId).enqueue(new ResultSubscriber(listener, ListResponseMapper.VOID_RESULT));
    }

    /**
     * Declared static but called through an instance by the callbacks. showBanner is true when
     * either flag is set; for example, muted false with blocked true gives true.
     */
    public static void updateInputEnabled(ChatViewModel2 chatViewModel2) {
        chatViewModel2.showBanner.set((chatViewModel2.muted || chatViewModel2.blocked));
    }
}
