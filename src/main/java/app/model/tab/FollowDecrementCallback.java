/*
 * After a successful unsubscribe, lowers the shop's subscriber count by one and clears isFollowed,
 * so the next follow tap subscribes.
 */
package app.model.tab;

import java.util.List;

import app.model.bookmark.ResultCallback;

public final class FollowDecrementCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public FollowDecrementCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        // The ShopModel is changed in place and then set again on the LiveData so observers see
        // the new count, for example 12 becoming 11.
        viewModel.shop.getValue().subscribers = viewModel.shop.getValue().subscribers - 1;
        ShopDetailViewModel shopDetailViewModel = viewModel;
        shopDetailViewModel.shop.setValue(shopDetailViewModel.shop.getValue());
        viewModel.isFollowed.set(false);
    }

    public void onError(Throwable t) {
    }

    public void onItemsLoaded(List errors) {
    }
}
