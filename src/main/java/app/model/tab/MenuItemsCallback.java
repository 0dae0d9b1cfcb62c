/*
 * Replaces the overflow menu with the list loaded after the send-report entry is chosen; busy
 * stays true, so the next selection files a report with the chosen entry's id.
 */
package app.model.tab;

import java.util.List;

import app.model.bookmark.ResultCallback;

/**
 * get actions list
 */
public final class MenuItemsCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public MenuItemsCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        viewModel.menuItems.setValue(list);
    }

    public void onError(Throwable t) {
    }

    public void onItemsLoaded(List errors) {
    }
}
