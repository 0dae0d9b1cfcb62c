package app.model.tab;

import java.util.List;

import app.model.bookmark.ResultCallback;

public final class FollowIncrementCallback implements ResultCallback {
    public final ShopDetailViewModel viewModel;

    public FollowIncrementCallback(ShopDetailViewModel shopDetailVm) {
        this.viewModel = shopDetailVm;
    }

    @Override
    public void onSuccess(Object o) {
        // The count is changed on the cached shop, without a reload. The shop must be loaded.
        viewModel.shop.d().subscribers = viewModel.shop.d().subscribers + 1;
        ShopDetailViewModel shopDetailViewModel = viewModel;
        // The same shop object is set again after the change.
        shopDetailViewModel.shop.k(shopDetailViewModel.shop.d());
        viewModel.isFollowed.I(true);
    }

    public void onError(Throwable t) {
    }

    public void onItemsLoaded(List errors) {
    }
}
