package app.chat;

import java.util.List;

import app.model.DialogModel;
import app.model.ErrorModel;
import app.model.bookmark.ResultCallback;

/**
 * A message came for a dialog not in the list: the dialog, fetched by its id, goes on top.
 */
public final class DialogReadCallback implements ResultCallback<DialogModel> {
    public final ChatListViewModel viewModel;

    public DialogReadCallback(ChatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(DialogModel dialog) {
        viewModel.dialogs.getValue().add(0, dialog);
        viewModel.dialogs.setValue(viewModel.dialogs.getValue());
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onItemsLoaded(List<ErrorModel> errorModels) {
    }
}
