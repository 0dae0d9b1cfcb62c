/*
 * Handles the block-status result for a profile: it rebuilds the options menu from scratch, stores
 * the status on the view model and appends a third option whose label offers the opposite action.
 */
package app.post.detail;

import com.welsatec.marketplace.R;

import app.model.OptionModel;
import app.model.bookmark.ResultCallback;

import java.util.List;

public final class BlockCallback implements ResultCallback<Boolean> {

    public final PostViewModel viewModel;

    public BlockCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Boolean response) {
        viewModel.buildMenuItems();
        viewModel.blocked = response;
        List<OptionModel> items = viewModel.menuItems.getValue();
        OptionModel.OptionModelBuilder blockOption = OptionModel.builder();
        blockOption.id = 3L;
        // A true response means the profile is blocked, so the option reads unblock; false gives
        // block.
        blockOption.value = response ? viewModel.context.getResources().getString(R.string.unblock)
            : viewModel.context.getResources().getString(R.string.block);
        items.add(new OptionModel(blockOption));
        // Setting the same list again notifies observers of the option that was just added.
        viewModel.menuItems.setValue(viewModel.menuItems.getValue());
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onItemsLoaded(List items) {

    }
}
