/*
 * Loads one user's post listings through App.api, using the userId given to the constructor.
 * searchProducts starts a paged detailed request, and a kind-0 ListCallback rebuilds that request
 * for each cursor. loadCategoryPage fetches that user's posts in one category. refreshCategory
 * reloads the detailed list with no category. Before enqueueing, each method cancels the source it
 * stored on its previous run, then stores the new source in the same field.
 */
package app.listing;

import com.welsatec.marketplace.App;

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

public final class BuyerListLoader extends BaseProductLoader {
	public Long userId;

	/**
	 * Holds the source from the latest searchProducts call; the next search cancels it before
	 * replacing it.
	 */
	public PagingDataSource<List<Post>, List<PostModel>> listingRequest;

	public DataSource<List<Post>, List<PostModel>> refreshRequest;

	public DataSource<List<Post>, List<PostModel>> userListing;

	@Override
	public final void searchProducts(final String category, final String q, final Long sortOrder, final String pagination, final LoadAction action, final ResultCallback<List<PostModel>> callback) {
		if(listingRequest!=null)
			listingRequest.cancel();
		// A non-null action must be a ReloadAction or the cast throws; its cleanup runs before the
		// new request is sent.
		if(action!=null)
			((ReloadAction)action).cleanup();
	Call call;
        call=App.api.getUserDetailedPosts(category, userId, sortOrder, pagination, true);
       // The field is assigned inside the argument, so it already holds the new source when the
       // call is queued. Kind 0 makes ListCallback.call take its buyer branch. That branch
       // rebuilds this query with the cursor as the first argument and keeps the sort order and
       // pagination captured here. HANDLER_1 maps the response list with PostModel.fromResponses.
       call.enqueue(listingRequest=new PagingDataSource<>(q, call,
       callback,
       ProductClickDelegate.HANDLER_1,
       new ListCallback(this, sortOrder, pagination, 0)));
		}
	@Override
	public final void loadRelated(final String category, final String q, final Long sortOrder, final String pagination, final ResultCallback<List<PostModel>> callback) {
		}
	@Override
	public final void loadCategoryPage(final Long categoryId, final String pagination, final ResultCallback<List<PostModel>> callback) {
		// Only the category-page source is cancelled here; a running search or refresh is left
		// alone.
		if(userListing!=null)
			userListing.cancel();
	Call call;
        call=App.api.getUserPosts(userId, categoryId, pagination);
       // HANDLER_2 converts the response list with PostModel.fromResponses.
       call.enqueue(userListing=new DataSource<>(call, callback, ProductClickDelegate.HANDLER_2));
	}
	@Override
	public final void refreshCategory(final Long sortBy, final String pagination, final LoadAction action, final ResultCallback<List<PostModel>> callback) {
		if(refreshRequest!=null)
			refreshRequest.cancel();
		// Here a non-null action must be a ResultAction instead of a ReloadAction.
		if(action!=null)
			((ResultAction)action).cleanup();
			Call call;
        // The first argument, which searchProducts fills with the category, is null here; sortBy
        // takes the sort-order slot.
        call=App.api.getUserDetailedPosts(null, userId, sortBy, pagination, true);
       call.enqueue(refreshRequest=new DataSource<>(call, callback, ProductCallbacks.BuyerRefreshMapper));
	}
	public BuyerListLoader(final Long corner0){
		this.userId=corner0;
	}
}
