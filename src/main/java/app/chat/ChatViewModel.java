/*
 * Chat with a shop, driven by three flows that share the model's rows and cursor. History is
 * fetched page by page through getMessages from the cursor (lastMessageId, lastMessageDate), and
 * each page goes to messageListener, which inserts the rows at the top and moves the cursor on.
 * Socket events add a new message at the bottom, mark a sent message read, or start the history
 * again. Block status comes from two separate requests whose callbacks get this model, and
 * updateBannerState folds the two flags into showBanner. The constructor starts both the history
 * and the block status, so the shop and order must be set before them.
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
import app.content.DraftPublisher;
import app.imaging.util.EntityMapper;
import app.listing.ActionRouter;
import app.listing.ProductCallbacks;
import app.model.AttachmentFileModel;
import app.model.MessageModel;
import app.model.OptionModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ErrorBuilder;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.socket.SocketEvent;
import dto.TransitionOptions;
import messaging.MessageDto;
import ui.gallery.GalleryFragment;

/**
 * Chat with a shop, about one order when orderId is set (conversationId is the shop, peerId the
 * order). Pages history, applies socket events, keeps the block banner (the user blocked the shop,
 * or the shop the user) and handles the menu. The template is ChatViewModel2, the chat with a user.
 */
public final class ChatViewModel extends BaseChatViewModel {

    /**
     * A single pool shared by every chat model; each MarkReadTask runs off the main thread with
     * the model and a row index.
     */
    private static final ExecutorService MARK_READ_EXECUTOR = Executors.newCachedThreadPool();

    public Long conversationId;
    public Long peerId;
    /**
     * blocked is whether the user blocked the shop; it picks both the menu label and whether the
     * tap blocks or unblocks. peerBlocked is whether the shop blocked the user.
     */
    public boolean blocked;
    public boolean peerBlocked;
    /** Paging cursor: the oldest message loaded. */
    public Long lastMessageId;
    /**
     * Creation date of the oldest message loaded, sent as the start date together with
     * lastMessageId.
     */
    public String lastMessageDate;
    public final ResultCallback<List<MessageModel>> messageListener = new ResultCallback<List<MessageModel>>() {
        @Override
        public void onSuccess(List<MessageModel> page) {
            // Removing the progress row and any listed copies of the page's messages first keeps a
            // re-fetched page from showing twice; an empty page sets the end of history.
            replaceMessages(page);
            for (int i = 0; i < page.size(); i++) {
                MessageModel item = page.get(i);
                item.isSent = true;
                // 7/6: the shop's message without/with image; 3/4: the user's own.
                item.viewRenderType = item.getSenderShopId() != null ? (item.image == null ? 7 : 6) : (item.image == null ? 3 : 4);
                // older = true appends each message at the end of the list, above the others on
                // screen. The list is published once, with the page's last item: a page of 3 posts
                // only at i = 2.
                insertMessage(item, true, i == page.size() - 1);
            }
            // The page's last message becomes the cursor; an empty page leaves the cursor as it
            // is, and the end flag stops further scroll fetches.
            if (!page.isEmpty()) {
                lastMessageId = page.get(page.size() - 1).id;
                lastMessageDate = page.get(page.size() - 1).getCreatedAt();
            }
        }

        @Override
        public void onItemsLoaded(List errorModels) {
            hideLoading();
            ErrorBuilder.Handler builder = ErrorBuilder.of(errorModels);
            builder.addCode(108);
            builder.addCode(404);
            builder.show();
        }

        @Override
        public void onError(Throwable error) {
            hideLoading();
        }
    };

    /**
     * The base's shopId gets the order id, so the footer shows the order number; refresh and
     * loadBlockStatus come last because they read conversationId and peerId.
     */
    public ChatViewModel(Application application, Long shopId, Long orderId, boolean verified, String name, String logo) {
        super(application);
        this.conversationId = shopId;
        this.peerId = orderId;
        this.shopId = orderId;
        this.headerText = new ObservableField<>(name);
        // The header loads subtitle as its image (OrderDetailBinding2); name would print as text.
        this.subtitle = new ObservableField<>(logo);
        this.canSend = new ObservableBoolean(verified);
        refresh();
        loadBlockStatus();
    }

    /** Asks whether the user blocked the shop and whether the shop blocked the user. */
    public void loadBlockStatus() {
        showLoading.set(true);
        showError.set(false);
        // Each request carries the refresh token and a lambda that rebuilds the same query with a
        // new token, so a refreshed session asks the same question again.
        App.authManager.restoreSession(new RequestTask(user -> App.api.isShopBlocked(conversationId, user.accessToken)
                .enqueue(new ConvertCallback<Boolean, Boolean>(user.refreshToken, new ProfileBlockStatusCallback(this), result -> result,
                        token -> App.api.isShopBlocked(conversationId, token))), ActionRouter.CHAT_LOAD));
        App.authManager.restoreSession(new RequestTask(user -> App.api.isBlockedByShop(conversationId, user.accessToken)
                .enqueue(new ConvertCallback<Boolean, Boolean>(user.refreshToken, new ProfileMuteStatusCallback(this), result -> result,
                        token -> App.api.isBlockedByShop(conversationId, token))), ActionRouter.CHAT_UPDATE));
    }

    @Override
    public void refreshHistory() {
        showLoadingState();
        App.authManager.restoreSession(new RequestTask(user -> {
            // The cursor is copied before the call, so the request built again with a new token
            // asks for the same page even if the fields move meanwhile.
            Long startId = lastMessageId;
            String startDate = lastMessageDate;
            // Cancelling the page still in flight keeps two pages from arriving out of order into
            // the same list.
            PagingDataSource<?, ?> previous = messageRepository.currentRequest;
            if (previous != null) {
                previous.cancel();
            }
            retrofit2.Call call = App.api.getMessages(user.accessToken, conversationId, peerId, startId, startDate, null);
            // The new request is stored as current before it runs, so the next fetch can cancel
            // it.
            call.enqueue(messageRepository.currentRequest = new PagingDataSource<>(user.refreshToken, call, messageListener, EntityMapper.MESSAGE_LIST,
                    token -> App.api.getMessages(token, conversationId, peerId, startId, startDate, null)));
        }, ProductCallbacks.HANDLER_29));
    }

    @Override
    public void resetState() {
        // Clearing the cursor makes the next fetch send null start values and begin from the
        // newest message.
        super.resetState();
        lastMessageId = null;
        lastMessageDate = null;
    }

    /** A message of this shop about this order, sent or received. */
    public boolean isMessageInConversation(MessageDto message) {
        // Objects.equals lets a chat without an order (peerId null) match only messages with no
        // order; conversationId must not be null.
        return (conversationId.equals(message.senderShopId) || conversationId.equals(message.receiverShopId))
                && Objects.equals(peerId, message.orderId);
    }

    @Override
    public void onSocketEvent(SocketEvent event) {
        MessageDto message;
        switch (event.type) {
            case "message":
                message = (MessageDto) event.data;
                // Checking by id or by generated key keeps a message the user sent from being
                // added a second time when the socket sends it back.
                if (isMessageInConversation(message) && !containsMessage(message)) {
                    MessageModel item = MessageModel.fromDraft(message);
                    item.isSent = true;
                    item.viewRenderType = message.senderShopId != null ? (message.image == null ? 7 : 6) : (message.image == null ? 3 : 4);
                    insertMessage(item, false, true);
                    toastEvent.postValue(true);
                }
                return;
            case "read":
                message = (MessageDto) event.data;
                if (!isMessageInConversation(message)) {
                    return;
                }
                List<MessageModel> rows = messages.getValue();
                for (int i = 0; i < rows.size(); i++) {
                    MessageModel row = rows.get(i);
                    if ((row.id != null && row.id.equals(message.id))
                            || (row.generatedKey != null && row.generatedKey.equals(message.generatedKey))) {
                        // Only the first matching row is replaced, by a copy marked read; the row
                        // object itself is left as it was.
                        MessageModel copy = row.copy();
                        copy.isRead = true;
                        rows.set(i, copy);
                        messages.postValue(rows);
                        return;
                    }
                }
                return;
            case "reconnection":
                // Clears the rows and the cursor, then fetches the newest page again.
                refresh();
                return;
        }
    }

    @Override
    public void loadMoreAt(int index) {
        // With only progress or error rows there is nothing to mark read.
        if (isPlaceholderOnly()) {
            return;
        }
        // When the last row is on screen the index becomes the list size: with 10 rows, index 9
        // becomes 10.
        if (index + 1 == messages.getValue().size()) {
            ++index;
        }
        MARK_READ_EXECUTOR.execute(new MarkReadTask(this, index));
    }

    @Override
    public void onMenuAction(int itemId) {
        if (itemId == R.id.open) {
            ScreenNavigator.openItemPreview(conversationId);
        } else if (itemId == R.id.try_again) {
            loadBlockStatus();
        } else if (itemId == R.id.more_event) {
            // Clearing loading lets the first tap on the new menu count. Position 0 (report) opens
            // the reasons, and position 1 (block or unblock) reaches onItemClick.
            loading = false;
            ArrayList<OptionModel> options = new ArrayList<>();
            options.add(new OptionModel.OptionModelBuilderImpl().id(2L)
                    .value(application.getResources().getString(R.string.send_report)).build());
            options.add(new OptionModel.OptionModelBuilderImpl().id(3L)
                    .value(application.getResources().getString(blocked ? R.string.unblock : R.string.block)).build());
            menuItems.setValue(options);
            ScreenNavigator.openFullScreenDialog();
        } else if (itemId == R.id.send) {
            // Text and each photo go out as separate DraftPublisher sends. Photos go only once all
            // of them are uploaded; otherwise the queue stays as it is.
            if (!draftText.get().trim().isEmpty()) {
                App.authManager.restoreSession(new RequestTask(new DraftPublisher(this, draftText.get().trim(), null, null), ActionRouter.HANDLER_15));
                draftText.set("");
            }
            if (!photos.getValue().isEmpty() && allPhotosUploaded()) {
                for (AttachmentFileModel photo : photos.getValue()) {
                    App.authManager.restoreSession(new RequestTask(new DraftPublisher(this, null, photo.name, photo.path), ActionRouter.HANDLER_15));
                }
                hasPhotos.set(false);
                photos.setValue(new ArrayList<>());
            }
        } else if (itemId == R.id.add_image) {
            // The gallery opens single top in the full-screen container.
            addImageEvent.setValue(Boolean.TRUE);
            FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
            builder.target = GalleryFragment.class;
            builder.singleTop = true;
            builder.containerId = R.id.full_screen;
            builder.withTransition(new TransitionOptions(5, false, false));
            LiveDataCache.appendEntry(builder.build());
        }
    }

    /** Option 1 blocks the shop, or unblocks it when blocked. */
    @Override
    public void onItemClick(int item, int id) {
        // onOptionSelected calls this before it sets loading, so the first tap on position 1 gets
        // here with loading false.
        super.onItemClick(item, id);
        if (id == 1 && !loading) {
            // The callback is chosen by blocked at tap time, while the request lambda reads
            // blocked again when the session is ready.
            ResultCallback callback = blocked ? new ProfileUnblockCallback(this) : new ProfileBlockCallback(this);
            App.authManager.restoreSession(new RequestTask(user -> (blocked ? App.api.unblockShop(conversationId, user.accessToken) : App.api.blockShop(conversationId, user.accessToken))
                    .enqueue(new ConvertCallback<Void, Void>(user.refreshToken, callback, result -> result,
                            token -> blocked ? App.api.unblockShop(conversationId, token) : App.api.blockShop(conversationId, token))), ActionRouter.HANDLER_17));
        }
    }

    @Override
    public void submitReport(String reportContent, Long reasonId) {
        // The report is sent without a token; on success the account home opens and deletedEvent
        // (reportSent) fires. Failures change nothing.
        App.api.reportShop(conversationId, reportContent, reasonId).enqueue(new network.ResultSubscriber<Void, Void>(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void ignored) {
                ScreenNavigator.openAccountHome();
                deletedEvent.setValue(true);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onItemsLoaded(List errorModels) {
            }
        }, result -> result));
    }

    /**
     * Static, so a block callback holding the model can call it after changing either flag.
     */
    public static void updateBannerState(ChatViewModel viewModel) {
        // The banner stays while either side has blocked the other.
        viewModel.showBanner.set(viewModel.blocked || viewModel.peerBlocked);
    }
}
