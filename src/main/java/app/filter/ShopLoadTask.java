package app.filter;

import java.util.List;

import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;

/**
 * The products of one category other than 5: the start page has no slot of its own for them, so
 * their arrival only takes the category off the pending list.
 */
public final class ShopLoadTask implements ResultCallback<List<ProductModel>> {
    public final FeedViewModel viewModel;
    public final Long categoryId;
    public final String name;

    public ShopLoadTask(FeedViewModel viewModel, Long categoryId, String name) {
        this.viewModel = viewModel;
        this.categoryId = categoryId;
        this.name = name;
    }

    @Override
    public void onSuccess(List<ProductModel> products) {
        viewModel.pendingIds.remove(categoryId);
        FeedViewModel.updateLoadingFlag(viewModel);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.loadingState.set(false);
        viewModel.errorState.set(true);
    }

    @Override
    public void onItemsLoaded(List errorModels) {
        viewModel.loadingState.set(false);
        viewModel.errorState.set(true);
    }
}
