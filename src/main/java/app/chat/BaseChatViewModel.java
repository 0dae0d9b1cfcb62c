package app.chat;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.account2.RequestTask;
import app.cart.holder.ItemSource;
import app.content.ActionRequests;
import app.content.FeedFetcher;
import app.content.MessageRepository;
import app.dto.ProductClickDelegate;
import app.listener.ItemClickListener;
import app.listing.ActionRouter;
import app.model.AttachmentFileModel;
import app.model.MessageModel;
import app.model.OptionModel;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.socket.SocketEvent;
import app.ui.screens.MessageImageFragment;
import app.util.AppUtils;
import messaging.MessageDto;
import network.ResultSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import viewmodel.BaseViewModel;

/**
 * One conversation: its messages (newest first, each day closed by a date row), the photos queued
 * for sending, the input and the block banner. The subclasses say which peer it is, how history is
 * fetched and what the socket events and menu actions do.
 */
public abstract class BaseChatViewModel extends BaseViewModel<MessageModel> implements ItemClickListener {

    /** Render types of the rows that are no message: progress, error and date. */
    public static final int PROGRESS_ROW = 1, ERROR_ROW = 2, DATE_ROW = 5;

    public ObservableField<String> headerText = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> draftText = new ObservableField<>("");
    public ObservableBoolean canSend = new ObservableBoolean();
    public final ObservableBoolean hasPhotos = new ObservableBoolean();
    public final ObservableBoolean showLoading = new ObservableBoolean();
    public final ObservableBoolean showError = new ObservableBoolean();
    public final ObservableBoolean showBanner = new ObservableBoolean();
    public final ObservableBoolean isEmpty = new ObservableBoolean();
    /** The order the chat is about: the footer shows its number (R.string.order_number); null hides it. */
    public Long shopId;

    public final MutableLiveData<List<MessageModel>> messages = items;
    public final MutableLiveData<List<AttachmentFileModel>> photos = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<AttachmentFileModel>> attachedImages = photos;
    public final MutableLiveData<List<OptionModel>> menuItems = new MutableLiveData<>();
    /** The menu of a long-pressed message. */
    public final MessageMenu messageMenu = new MessageMenu();

    /** A new row at the bottom: the list scrolls down to it. */
    public final MutableLiveData<Boolean> toastEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrollEvent = toastEvent;
    public final MutableLiveData<Boolean> readEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> blockStatus = readEvent;
    public final MutableLiveData<Boolean> deletedEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reportSent = deletedEvent;
    public final MutableLiveData<Boolean> addImageEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> galleryEvent = addImageEvent;
    public final MutableLiveData<Boolean> hideKeyboardEvent = new MutableLiveData<>();

    /** Set once an option of the menu has been taken, so a second tap does nothing. */
    public boolean loading;
    /** The menu lists the report reasons, so the next option taken is the reason to report with. */
    public boolean reasonsListed;
    public int lastVisiblePosition = -1;
    public final OwnerState ownerState = new OwnerState();
    public final ActionRequests chatRepository = new ActionRequests();
    public final MessageRepository messageRepository = new MessageRepository();

    public BaseChatViewModel(Application application) {
        super(application);
    }

    /** Fetches the next page of older messages from the cursor. */
    public abstract void refreshHistory();

    public abstract void onSocketEvent(SocketEvent event);

    /** The rows below index are on screen: the peer's unread ones are marked read. */
    public abstract void loadMoreAt(int index);

    public abstract void onMenuAction(int itemId);

    public abstract void submitReport(String reportContent, Long reasonId);

    /** The peer is the user himself: nothing can be sent. */
    public final class OwnerState {
        public boolean owner;

        public void update(boolean owner) {
            this.owner = owner;
            if (owner) {
                canSend.set(false);
            }
        }
    }

    @Override
    public ItemSource createLoadingItem() {
        return row(PROGRESS_ROW, null);
    }

    @Override
    public ItemSource createErrorItem() {
        return row(ERROR_ROW, null);
    }

    private static MessageModel row(int renderType, String createdAt) {
        MessageModel row = new MessageModel();
        row.viewRenderType = renderType;
        row.setCreatedAt(createdAt);
        return row;
    }

    /** Shows the progress row above the oldest message while a page is on its way. */
    public void showLoadingState() {
        showLoading();
    }

    /** Starts again from the newest message: no rows, no end and no error. */
    public void resetState() {
        clearItems();
        getPageState().failed = false;
        lastVisiblePosition = -1;
        showError.set(false);
    }

    public void refresh() {
        resetState();
        refreshHistory();
    }

    public boolean isPlaceholderOnly() {
        for (MessageModel row : messages.getValue()) {
            if (row.viewRenderType != PROGRESS_ROW && row.viewRenderType != ERROR_ROW) {
                return false;
            }
        }
        return true;
    }

    /** Whether the message is in the list already, by its id or by the key it was sent with. */
    public boolean containsMessage(MessageDto message) {
        for (MessageModel row : messages.getValue()) {
            if ((row.id != null && row.id.equals(message.id))
                    || (row.generatedKey != null && row.generatedKey.equals(message.generatedKey))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A page of history arrived: the progress row goes, and messages of the page already in the
     * list are taken out, so the page's copies replace them. An empty page ends the history.
     */
    public void replaceMessages(List<MessageModel> page) {
        finishLoading();
        if (page.isEmpty()) {
            getPageState().endReached = true;
        }
        List<MessageModel> rows = messages.getValue();
        for (MessageModel message : page) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).id != null && rows.get(i).id.equals(message.id)) {
                    rows.remove(i);
                }
            }
        }
        isEmpty.set(rows.isEmpty() && page.isEmpty());
    }

    /**
     * Puts a message at the top of the history (older = true) or at the bottom as the newest; a
     * date row stands above each day's oldest message. The list is published when publish is set.
     */
    public void insertMessage(MessageModel message, boolean older, boolean publish) {
        List<MessageModel> rows = messages.getValue();
        String day = AppUtils.formatDisplayDate(message.getCreatedAt(), true);
        if (older) {
            int last = rows.size() - 1;
            if (last >= 0 && rows.get(last).viewRenderType == DATE_ROW
                    && day.equals(AppUtils.formatDisplayDate(rows.get(last).getCreatedAt(), true))) {
                rows.remove(last);
            }
            rows.add(message);
            rows.add(row(DATE_ROW, message.getCreatedAt()));
        } else {
            MessageModel newest = rows.isEmpty() ? null : rows.get(0);
            if (newest == null || !day.equals(AppUtils.formatDisplayDate(newest.getCreatedAt(), true))) {
                rows.add(0, row(DATE_ROW, message.getCreatedAt()));
            }
            rows.add(0, message);
        }
        isEmpty.set(false);
        if (publish) {
            messages.postValue(rows);
        }
    }

    public boolean allPhotosUploaded() {
        for (AttachmentFileModel photo : photos.getValue()) {
            if (!photo.isUploaded) {
                return false;
            }
        }
        return true;
    }

    /** The id given to the newest queued photo or, with none queued, to the newest message. */
    public Long getLastMessageId() {
        List<AttachmentFileModel> queued = photos.getValue();
        if (!queued.isEmpty()) {
            return queued.get(queued.size() - 1).id;
        }
        for (MessageModel row : messages.getValue()) {
            if (row.id != null) {
                return row.id;
            }
        }
        return null;
    }

    /** Uploads the photo to messages/images; the name the server gives it is what gets sent. */
    public void retryUpload(AttachmentFileModel photo) {
        photo.isUploading = true;
        photo.isFailedToUpload = false;
        App.authManager.restoreSession(new RequestTask(user -> {
            File file = new File(photo.path);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(file, MediaType.parse("image/*")));
            App.api.uploadMessageImage(part, user.accessToken).enqueue(new ResultSubscriber<String, String>(new ResultCallback<String>() {
                @Override
                public void onSuccess(String image) {
                    photo.name = image;
                    photo.isUploaded = true;
                    photo.isUploading = false;
                    photos.setValue(photos.getValue());
                }

                @Override
                public void onError(Throwable error) {
                    failed();
                }

                @Override
                public void onItemsLoaded(List errorModels) {
                    failed();
                }

                private void failed() {
                    photo.isUploading = false;
                    photo.isFailedToUpload = true;
                    photos.setValue(photos.getValue());
                }
            }, image -> image));
        }, ActionRouter.UPLOAD_IMAGE));
    }

    /** Older history is fetched once the oldest row comes into view. */
    public void onScroll(int visibleCount, int totalCount, int firstVisible) {
        if (!getPageState().loading && !getPageState().failed && !getPageState().endReached
                && !isPlaceholderOnly() && firstVisible + visibleCount >= totalCount) {
            refreshHistory();
        }
    }

    public void setLastVisiblePosition(int position) {
        if (position != lastVisiblePosition) {
            lastVisiblePosition = position;
            loadMoreAt(position);
        }
    }

    /** try_again on the error row fetches the failed page again; an image message opens full screen. */
    @Override
    public void onItemClick(int viewId, int position) {
        if (viewId == R.id.try_again) {
            getPageState().failed = false;
            refreshHistory();
        } else if (viewId == R.id.image) {
            FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
            builder.fragment = MessageImageFragment.class;
            builder.addToHistory = true;
            builder.containerId = R.id.full_screen;
            builder.setArgument(new ProductClickDelegate(items.getValue().get(position).image));
            LiveDataCache.appendEntry(builder.build());
        }
    }

    /**
     * An option of the menu (menuItems) was taken; only the first tap counts. Report (the first
     * option) lists the report reasons in the menu's place, and the reason taken then is sent.
     */
    public void onOptionSelected(int viewId, int position) {
        if (loading && reasonsListed) {
            reasonsListed = false;
            Long reasonId = menuItems.getValue().get(position).id;
            App.authManager.restoreSession(new RequestTask(user -> submitReport(user.accessToken, reasonId), ActionRouter.HANDLER_17));
            return;
        }
        onItemClick(viewId, position);
        reasonsListed = !loading && position == 0;
        loading = true;
        if (reasonsListed) {
            final List<OptionModel> options = menuItems.getValue();
            menuItems.setValue(new ArrayList<>());
            new FeedFetcher().loadTopList(new ResultCallback<List<OptionModel>>() {
                @Override
                public void onSuccess(List<OptionModel> reasons) {
                    menuItems.setValue(reasons);
                }

                @Override
                public void onError(Throwable error) {
                    restoreMenu();
                }

                @Override
                public void onItemsLoaded(List errorModels) {
                    restoreMenu();
                }

                private void restoreMenu() {
                    reasonsListed = false;
                    loading = false;
                    menuItems.setValue(options);
                }
            });
        }
    }

    /** Shows the whole text and hides the button that did it. */
    public void collapseText(TextView textView, View button) {
        if (textView.getLineCount() - 3 >= 0) {
            ObjectAnimator.ofInt(textView, "maxLines", textView.getLineCount()).setDuration(textView.getLineCount() - 3).start();
            button.setVisibility(View.GONE);
        }
    }
}
