package app.filter;

import java.util.List;

import app.model.bookmark.ResultCallback;

/**
 * The next page of one start-page section: appended under its rows. A failed page only takes the
 * loading row away, so the next scroll asks for it again.
 */
public final class SectionLoadTask implements ResultCallback<List<Object>> {
    public final FeedViewModel viewModel;
    public final int layoutId;

    public SectionLoadTask(FeedViewModel viewModel, int layoutId) {
        this.viewModel = viewModel;
        this.layoutId = layoutId;
    }

    @Override
    public void onSuccess(List<Object> page) {
        viewModel.addPage(layoutId, page);
    }

    @Override
    public void onError(Throwable error) {
        viewModel.markLoaded(layoutId);
    }

    @Override
    public void onItemsLoaded(List errorModels) {
        viewModel.markLoaded(layoutId);
    }
}
