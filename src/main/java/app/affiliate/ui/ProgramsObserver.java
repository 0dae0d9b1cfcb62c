package app.affiliate.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import viewmodel.BaseViewModel;
import app.model.PostModel;
import app.profile.FeedViewModel;

/**
 * Kind 0 puts a new post at the top of the feed. Any other kind replaces an existing post in
 * place.
 */
public final class ProgramsObserver implements Observer {
    public final FeedViewModel viewModel;

    public final int kind;

    public ProgramsObserver(FeedViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Object itemDto) {

        switch (kind) {
            case 0: {
                FeedViewModel feedViewModel = this.viewModel;
                final PostModel postModel = (PostModel) itemDto;
                // fetchPage runs only when the paging state reports no more pages.
                // Not for an empty list: its cursor is set only below, so the page asked for
                // would start at the top and hand the new post back a second time.
                if (feedViewModel.pageState.endReached && !feedViewModel.items.getValue().isEmpty()) {
                    feedViewModel.loadMore();
                }
                // Only the first post into an empty list records lastPostId and lastPostCursor.
                if (feedViewModel.items.getValue().isEmpty()) {
                    feedViewModel.lastPostId = postModel.id;
                    feedViewModel.lastPostCursor = postModel.createdAt;
                }
                // Index 0 puts the newest post first. k() then re-publishes the same list instance
                // so observers see the change.
                feedViewModel.items.getValue().add(0, postModel);
                feedViewModel.items.setValue(feedViewModel.items.getValue());
                break;
            }
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                final PostModel postModel = (PostModel) itemDto;
                // Replace the stored post that has the same id
                for (final PostModel current : (List<PostModel>) baseViewModel.items.getValue()) {
                    // set() does not change the list size, so iteration stays valid. The break
                    // stops after the first match. With no match, nothing changes and nobody is
                    // notified.
                    if (postModel.id.equals(current.id)) {
                        final int index = ((List) baseViewModel.items.getValue()).indexOf(current);
                        ((List) baseViewModel.items.getValue()).set(index, postModel);
                        baseViewModel.items.setValue((List) baseViewModel.items.getValue());
                        break;
                    }
                }
                break;
            }
        }


    }
}
