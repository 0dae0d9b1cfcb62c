/*
 * Carries two objects and an int in generic fields and reuses them for three callbacks, with the
 * field types set by the constructor used. As a TaskCallback, onResult takes the id list from a
 * background task and fetches one page of bookmarks through IdPager; as an ActionListener,
 * onAction either offers delete and edit options for a feed post or adds an affiliate program
 * favorite, chosen by mode; as a ListenerSet event, invoke reports a media item transition to an
 * ExoPlayer AnalyticsListener. Each method casts the fields to the types its constructor stored,
 * so a handler fits only the callback that matches how it was built.
 */
package app.content;

import app.account2.ActionListener;
import app.account2.User;
import app.feed.PostFeedViewModel;
import app.imaging.util.EntityMapper;
import app.model.AffiliateProgramModel;
import app.model.bookmark.ResultCallback;
import app.model.OptionModel;
import app.navigation.ScreenNavigator;
import app.profile.AffiliateProgramViewModel;
import app.profile.FavoriteRemoveCallback;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import network.ResultSubscriber;
import app.task.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public final class ListEventHandler implements TaskCallback, ActionListener, ListenerSet.Event
{
    /**
     * Holds the first constructor argument or the EventTime, depending on the constructor.
     */
    public final Object secondId;

    /**
     * Used with the three-argument constructor: secondId is the EventTime, firstId the MediaItem
     * and thirdId the transition reason passed to onMediaItemTransition.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onMediaItemTransition((AnalyticsListener.EventTime) this.secondId, (MediaItem) this.firstId, this.thirdId);
    }
    public final int thirdId;
    public final Object firstId;

    /**
     * Expects the first constructor with an IdPager, a page number and a ResultCallback. For 45
     * ids and page 2, the ids at positions 30 to 44 are joined into one string and fetched as
     * bookmarks mapped by productListMapper; an empty id list or a page past the end calls
     * onSuccess with a new empty list instead.
     */
    @Override
    public void onResult(Object result)
    {
        IdPager idPager = (IdPager) this.secondId;
        int pageNumber = (int) this.thirdId;
        ResultCallback callback = (ResultCallback) this.firstId;
        List<Long> page;
        List<Long> idList = (List) result;
        if (!idList.isEmpty()) {
            // currentItems is replaced only when the task returned at least one id.
            idPager.currentItems = idList;
            page = idPager.paginate(idList, pageNumber);
            if (page.isEmpty()) {
                page = new ArrayList<>();
            } else {
                App.api.getBookmarks(idPager.joinIds(page)).enqueue(new ResultSubscriber(callback, EntityMapper.productListMapper));
                // Returns so that the direct onSuccess below is skipped; the callback goes to the
                // bookmark request's subscriber instead.
                return;
            }
        } else {
            page = new ArrayList<>();
        }
        callback.onSuccess(page);
    }
    public final int mode;

    /**
     * Mode 1 expects a PostFeedViewModel, a position and a mutable option list; any other mode
     * expects an AffiliateProgramViewModel, a position and an AffiliateProgramModel.
     */
    @Override
    public void onAction(User user) {
        switch( this.mode ) {
            case 1:
            {
                PostFeedViewModel viewModel = (PostFeedViewModel) this.secondId;
                int i = this.thirdId;
                List<OptionModel> list = (List) this.firstId;

                // Delete (id 3) and edit (id 4) are added only when the post at position i has a
                // user whose id equals the acting user's id; the list is changed in place and then
                // published as extraItems.
                if (viewModel.items.getValue().get(i).user != null) {
                    if (viewModel.items.getValue().get(i).user.id.equals(user.id)) {
                        OptionModel.OptionModelBuilder builder1 = new OptionModel.OptionModelBuilderImpl();
                        builder1.id = 3L;
                        builder1.value = viewModel.context.getResources().getString(R.string.delete);
                        list.add(new OptionModel(builder1));
                        OptionModel.OptionModelBuilder builder2 = new OptionModel.OptionModelBuilderImpl();
                        builder2.id = 4L;
                        builder2.value = viewModel.context.getResources().getString(R.string.edit);
                        list.add(new OptionModel(builder2));
                    }
                }
                viewModel.extraItems.setValue(list);
                ScreenNavigator.openFullScreenDialog();
                break;
            }
            default:
            {
                AffiliateProgramViewModel viewModel = (AffiliateProgramViewModel) this.secondId;
                int productPosition = this.thirdId;
                AffiliateProgramModel affiliateProgramModel = (AffiliateProgramModel) this.firstId;
                // Passes the user's access token as the token and the refresh token as the
                // authority, with the id of the item at productPosition; FavoriteRemoveCallback
                // receives the result.
                viewModel.productRepository.addFavorite(user.accessToken, user.refreshToken, viewModel.items.getValue().get(productPosition).id, new FavoriteRemoveCallback(viewModel, affiliateProgramModel));
            }
        }
    }
    /**
     * Stores obj in secondId and obj2 in firstId, so the fields do not follow the argument order.
     */
    public ListEventHandler(Object obj, int i, Object obj2, int mode)
    {
        this.mode = mode;
        this.secondId = obj;
        this.thirdId = i;
        this.firstId = obj2;
    }
    public ListEventHandler(AnalyticsListener.EventTime obj2, MediaItem obj, int i)
    {
        this.mode = 3;
        this.secondId = obj2;
        this.firstId = obj;
        this.thirdId = i;
    }
}
