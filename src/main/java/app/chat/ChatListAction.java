/*
 * Loads the dialog list for a ChatListViewModel once a User with tokens is available, reading
 * filterId and filterName afresh on each run. Type 0 cancels any request held in
 * searchRequester.currentRequest, calls App.api.getDialogs directly and stores the new
 * PagingDataSource in that field. Every other type hands the work to searchRequester.search,
 * passing an ApiRequest of type 11 that wraps the view model. Both paths report to
 * viewModel.callback.
 */
package app.chat;

import com.welsatec.marketplace.App;

import java.util.List;

import app.account2.ActionListener;
import app.account2.User;
import app.content.IdNameQuery;
import app.content.SearchRequester;
import app.imaging.util.ApiRequest;
import app.imaging.util.ResultMapper;
import app.model.DialogModel;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.Dialog;

public final class ChatListAction implements ActionListener {

    public final int actionType;
    public final ChatListViewModel viewModel;

    public ChatListAction(ChatListViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAction(final User user) {
        switch (this.actionType) {
            case 0:
                ChatListViewModel viewModel = this.viewModel;
                SearchRequester searchRequester = viewModel.searchRequester;
                String accessToken = user.accessToken;
                String refreshToken = user.refreshToken;
                Long filterId = viewModel.filterId;
                String filterName = viewModel.filterName;
                ResultCallback callback = viewModel.callback;
                PagingDataSource<List<Dialog>, List<DialogModel>> previous = searchRequester.currentRequest;
                // The old request is cancelled before it is replaced in currentRequest, so that
                // field only ever refers to the newest dialog call.
                if (previous != null) {
                    previous.cancel();
                }
                retrofit2.Call call = App.api.getDialogs(accessToken, filterId, filterName);
                // Because the assignment sits inside enqueue, the source is stored before the call
                // is queued. It carries the refresh token, the mapper and an IdNameQuery built
                // from the same filter values.
                call.enqueue(searchRequester.currentRequest = new PagingDataSource<>(refreshToken, call, callback, ResultMapper.DIALOG_LIST, new IdNameQuery(filterId, filterName, 0)));
                return;
            default:
                viewModel = this.viewModel;
                searchRequester = viewModel.searchRequester;
                searchRequester.search(
                    user.accessToken,
                    user.refreshToken,
                    viewModel.filterId,
                    viewModel.filterName,
                    new ApiRequest(viewModel, 11),
                    viewModel.callback);
        }
    }
}
