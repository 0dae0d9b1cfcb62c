/*
 * Loads posts that carry products through App.api.getPostsWithProduct, with no user or shop scope.
 * searchProducts starts a paged request and refreshCategory starts a single one. Each first
 * cancels the source it stored on its last run, then stores the new source as the call is
 * enqueued.
 */
package app.listing;

import com.welsatec.marketplace.App;

import app.content.NameIdApiCall;
import app.feed.ReloadAction;
import app.feed.ResultAction;
import app.model.PostModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.LoadAction;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model2.Post;

import retrofit2.Call;

import java.util.List;

public final class ProductListLoader extends BaseProductLoader {
	public PagingDataSource<List<Post>, List<PostModel>> pendingList;

	public DataSource<List<Post>, List<PostModel>> pendingRefresh;

	@Override
	public final void searchProducts(final String category, final String q, final Long sortOrder, final String pagination, final LoadAction action, final ResultCallback<List<PostModel>> callback) {
		// Cancelling the held source before replacing it keeps at most one paged search tracked at
		// a time.
		if(pendingList!=null)
			pendingList.cancel();
		// A non-null action must be a ReloadAction or the cast throws; its cleanup runs before the
		// request is sent.
		if(action!=null)
			((ReloadAction)action).cleanup();
	Call call;
        call=App.api.getPostsWithProduct(category, sortOrder, pagination);
       // The paging source gets a NameIdApiCall built from the same sort order and pagination as
       // this first request.
       call.enqueue(pendingList=new PagingDataSource<>(q, call,
       callback,
       ProductCallbacks.ListMapper4,
       new NameIdApiCall(sortOrder, pagination, 5)));
		}
	@Override
	public final void loadRelated(final String category, final String q, final Long sortOrder, final String pagination, final ResultCallback<List<PostModel>> callback) {
		}
	@Override
	public final void loadCategoryPage(final Long categoryId, final String pagination, final ResultCallback<List<PostModel>> callback) {
	}
	
	@Override
	public final void refreshCategory(final Long categoryId, final String pagination, final LoadAction action, final ResultCallback<List<PostModel>> callback) {
		if(pendingRefresh!=null)
			pendingRefresh.cancel();
		// Refresh requires a ResultAction instead of a ReloadAction.
		if(action!=null)
			((ResultAction)action).cleanup();
			Call call;
        call=App.api.getPostsWithProduct(null, categoryId, pagination);
       // HANDLER_0 converts the response list with PostModel.fromResponses.
       call.enqueue(pendingRefresh=new DataSource<>(call, callback, ProductClickDelegate.HANDLER_0));
	}
}
