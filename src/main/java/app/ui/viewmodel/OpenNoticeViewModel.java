/*
 * Pages user search results for a search tab and opens a chat with a tapped user once the session
 * is restored. A new keyword from letAddNewItem resets the lastId cursor and the list, then
 * loadMore cancels the call held in repository.pendingCall and calls searchUsers with the keyword
 * and lastId. The listener moves lastId to the last user of each non-empty page and appends the
 * page. The constructor calls loadMore, but keyword is still null at that point, so the first
 * request waits for a keyword.
 */
package app.ui.viewmodel;

import app.account2.RequestTask;
import viewmodel.AffiliateViewModel;
import app.cart.holder.ItemSource;
import app.chat.ChatAction;
import app.chat.ChatCallback;
import app.common.SingleLiveEvent;
import app.content.ItemRepository;
import app.content.ListResponseMapper;
import app.model.UserModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import app.model.ErrorModel;
import app.model2.User;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.util.List;

public final class OpenNoticeViewModel extends AffiliateViewModel<UserModel> {
    /**
     * Paging cursor: null for the first page, then the id of the last user received.
     */
    public Long lastId;
    public String keyword;

    public ItemRepository repository = new ItemRepository();
    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    public ResultCallback listener = new ResultCallback<List<UserModel>>() {
        @Override
        public void onSuccess(List<UserModel> result) {
            // Responses arriving after the keyword was emptied are dropped before hideLoading, so
            // the empty state shown by letAddNewItem stays.
            if (keyword.length() == 0) {
                return;
            }
            hideLoading();
            if(!result.isEmpty()) {
                // For a last user with id 310, the next searchUsers call passes 310 as lastId.
                lastId = result.get(result.size() - 1).id;
            }
            appendItems(result);
        }

        @Override
        public void onItemsLoaded(List<ErrorModel> items) {
            onLoadFailed();
        }

        @Override
        public void onError(Throwable t) {
            onLoadFailed();
        }
    };

    public OpenNoticeViewModel() {
        loadMore();
    }

    @Override
    public final ItemSource createLoadingItem() {
        return UserModel.builder().id(-1L).viewRenderType(1).build();
    }

    @Override
    public final ItemSource createFooterItem() {
        return UserModel.builder().id(-2L).viewRenderType(2).build();
    }

    @Override
    public final void loadMore() {
        if(keyword != null && keyword.length() != 0) {
            showLoading();
            // Cancel the request still in flight before starting the next one
            DataSource<List<User>, List<UserModel>> current = repository.pendingCall;
            if (current != null) {
                current.cancel();
            }
            retrofit2.Call call = App.api.searchUsers(keyword, lastId);
            call.enqueue(repository.pendingCall = new DataSource<>(call, listener, ListResponseMapper.userListMapper));
        }
    }

    @Override
    public final void onItemClick(int id, int position) {
        super.onItemClick(id, position);
        switch (id) {
            case R.id.open:
                loading.setValue(true);
                // Both the action and the success callback carry this model and the tapped
                // position; restoreSession receives them bundled in a RequestTask.
                ChatAction action = new ChatAction(this, position, 2);
                ChatCallback success = new ChatCallback(this, position, 4);
                App.authManager.restoreSession(new RequestTask(action, success));
                break;
        }
    }

    /** Scroll hook of the results list: childCount, itemCount and the first visible position. */
    public final void letLoadItems(int visibleCount, int totalCount, int firstVisible) {
        onScrolled(visibleCount, totalCount, firstVisible);
    }

    /**
     * A new keyword from the search bar: the results start over from the first page, and an empty
     * keyword shows the empty state, as in the shop and hashtag tabs.
     */
    public final void letAddNewItem(String query) {
        keyword = query;
        // Clearing the cursor makes the next call start again from the first page rather than
        // continue after the old keyword's results.
        lastId = null;
        clearItems();
        if (query.length() == 0) {
            showEmptyState();
        }
        // With an empty query this returns without a request, leaving only the empty state; with
        // "ann" it cancels any pending call and asks for the first page.
        loadMore();
    }
}
