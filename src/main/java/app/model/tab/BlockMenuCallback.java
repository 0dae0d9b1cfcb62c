/*
 * Receives the blocked flag for the shop, stores it in isBlocked and rebuilds the overflow menu
 * with a third entry that reads unblock or block.
 */
package app.model.tab;

import com.welsatec.marketplace.R;

import java.util.List;

import app.model.OptionModel;
import app.model.bookmark.ResultCallback;

public final class BlockMenuCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public BlockMenuCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean blocked = (Boolean) o;
        // buildMenu replaces menuItems with a fresh two-entry list, so the add below lands on that
        // new list and the menu holds three entries however often this runs.
        viewModel.buildMenu();
        viewModel.isBlocked = blocked;
        List<OptionModel> items = viewModel.menuItems.getValue();
        items.add(OptionModel.builder()
                .id(3L)
                .value(blocked ? viewModel.getApplication().getResources().getString(R.string.unblock) : viewModel.getApplication().getResources().getString(R.string.block))
                .build());
        // Adding to the list does not notify LiveData observers, so the same list is set again to
        // publish the change.
        viewModel.menuItems.setValue(viewModel.menuItems.getValue());
    }

    public void onError(Throwable t) {
    }

    public void onItemsLoaded(List errors) {
    }
}
