/*
 * Copies the subscription status returned by the shop check into isFollowed; error callbacks do
 * nothing.
 */
package app.model.tab;

import java.util.List;

import app.model.bookmark.ResultCallback;

public final class BlockedCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public BlockedCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean blocked = (Boolean) o;
        // A null result would throw when it is unboxed for set().
        viewModel.isFollowed.set(blocked);
    }

    public void onError(Throwable t) {
    }

    public void onItemsLoaded(List errors) {
    }
}
