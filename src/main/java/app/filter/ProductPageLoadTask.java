package app.filter;

import java.util.List;

import app.model.bookmark.ResultCallback;

/**
 * The next page of the events section (slot 2), loaded after the last post shown.
 */
public final class ProductPageLoadTask implements ResultCallback<List<Object>> {
    public final FeedViewModel viewModel;

    public ProductPageLoadTask(FeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<Object> page) {
        viewModel.addPage(2, page);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.markLoaded(2);
    }

    @Override
    public void onItemsLoaded(List errorModels) {
        viewModel.markLoaded(2);
    }
}
