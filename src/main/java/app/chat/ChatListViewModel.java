package app.chat;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.account2.RequestTask;
import app.cart.holder.ItemSource;
import app.content.SearchRequester;
import app.listener.ItemClickListener;
import app.listing.ActionRouter;
import app.model.DialogModel;
import app.model.InterlocutorModel;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.routing.FragmentRequest;
import app.ui.screens.DialogListFragment;
import dto.ShopDetailArgs;
import viewmodel.BaseViewModel;

/**
 * The user's dialogs, the most recently updated first, each with its last message and unread
 * count; paged by the oldest dialog loaded (start_id, start_date). Socket events reach it through
 * LiveDataObserver kind 8.
 */
public final class ChatListViewModel extends BaseViewModel<DialogModel> implements ItemClickListener {

    public final MutableLiveData<List<DialogModel>> dialogs = items;
    public final MutableLiveData<List<DialogModel>> messages = items;
    public final ObservableField<LoadState> state = new ObservableField<>(new LoadState());
    public final SearchRequester searchRequester = new SearchRequester();
    /** Id of the oldest dialog loaded (start_id). */
    public Long filterId;
    /** Update date of the oldest dialog loaded (start_date). */
    public String filterName;

    public final ResultCallback<List<DialogModel>> callback = new ResultCallback<List<DialogModel>>() {
        @Override
        public void onSuccess(List<DialogModel> page) {
            appendItems(page);
            if (!page.isEmpty()) {
                filterId = page.get(page.size() - 1).id;
                filterName = page.get(page.size() - 1).updatedAt;
            }
            state.set(items.getValue().isEmpty() ? LoadState.ofNotFound() : LoadState.ofLoaded());
        }

        @Override
        public void onError(Throwable error) {
            onLoadFailed();
        }

        @Override
        public void onItemsLoaded(List errorModels) {
            onLoadFailed();
        }
    };

    public ChatListViewModel(Application application) {
        super(application);
        loadMore();
    }

    @Override
    public ItemSource createLoadingItem() {
        return DialogModel.builder().id(-1L).viewRenderType(1).build();
    }

    @Override
    public ItemSource createErrorItem() {
        return DialogModel.builder().id(-2L).viewRenderType(2).build();
    }

    /** Fetches the dialogs older than the cursor. */
    @Override
    public void loadMore() {
        showLoading();
        App.authManager.restoreSession(new RequestTask(new ChatListAction(this, 0), ActionRouter.CHAT_LOAD));
    }

    public void onScroll(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    /** Empties the list, so the next page is the first again. */
    public void reset() {
        getPageState().failed = false;
        clearItems();
    }

    /** A dialog row opens its chat: with a user, or with a shop about an order. */
    @Override
    public void onItemClick(int viewId, int position) {
        if (viewId == R.id.try_again) {
            super.onItemClick(viewId, position);
            return;
        }
        DialogModel dialog = items.getValue().get(position);
        InterlocutorModel peer = dialog.interlocutor;
        FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
        builder.fragment = DialogListFragment.class;
        builder.addToHistory = true;
        builder.containerId = R.id.full_screen;
        builder.setArgument(peer.isUser
                ? new ShopDetailArgs(null, dialog.getUserId(), null, peer.avatar, null, peer.userName, peer.isVerified, peer.getFirstName() + " " + peer.getLastName(), null, true)
                : new ShopDetailArgs(dialog.orderId, null, dialog.getShopId(), null, peer.shopName, null, peer.isVerified, null, peer.logo, false));
        LiveDataCache.appendEntry(builder.build());
    }
}
