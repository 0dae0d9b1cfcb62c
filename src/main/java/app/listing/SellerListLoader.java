/*
 * Loads one shop's post listings through App.api shop-post endpoints, using the sellerId given to
 * the constructor. searchProducts starts a paged detailed request, and a kind-1 ListCallback
 * rebuilds it for later cursors. loadCategoryPage fetches one category page of the shop.
 * refreshCategory reloads detailed posts with no category. Each call first cancels the source its
 * field holds, then stores the new one while enqueueing.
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

public final class SellerListLoader extends BaseProductLoader {
	public Long sellerId;

	public PagingDataSource<List<Post>, List<PostModel>> listingRequest;

	public DataSource<List<Post>, List<PostModel>> refreshRequest;

	public DataSource<List<Post>, List<PostModel>> sellerListing;

	@Override
	public final void searchProducts(final String category, final String q, final Long sortOrder, final String pagination, final LoadAction action, final ResultCallback<List<PostModel>> callback) {
		if(listingRequest!=null)
			listingRequest.cancel();
		// A non-null action must be a ReloadAction or the cast throws.
		if(action!=null)
			((ReloadAction)action).cleanup();
	Call call;
        call=App.api.getDetailedShopPosts(category, sellerId, sortOrder, pagination, true);
       // Kind 1 is not 0, so ListCallback.call takes its seller branch. That branch calls
       // getDetailedShopPosts with the cursor, this loader's sellerId, and the sort order and
       // pagination captured here. HANDLER_3 maps responses with PostModel.fromResponses.
       call.enqueue(listingRequest=new PagingDataSource<>(q, call,
       callback,
       ProductClickDelegate.HANDLER_3,
       new ListCallback(this, sortOrder, pagination, 1)));
		}
	@Override
	public final void loadRelated(final String category, final String q, final Long sortOrder, final String pagination, final ResultCallback<List<PostModel>> callback) {
		}
	@Override
	public final void loadCategoryPage(final Long categoryId, final String pagination, final ResultCallback<List<PostModel>> callback) {
		// Only the category-page source is cancelled; a running search or refresh is left alone.
		if(sellerListing!=null)
			sellerListing.cancel();
	Call call;
        call=App.api.getShopPostsPage(sellerId, categoryId, pagination);
       call.enqueue(sellerListing=new DataSource<>(call, callback, ProductCallbacks.SellerPageMapper));
	}
	@Override
	public final void refreshCategory(final Long sortBy, final String pagination, final LoadAction action, final ResultCallback<List<PostModel>> callback) {
		if(refreshRequest!=null)
			refreshRequest.cancel();
		// Here a non-null action must be a ResultAction instead.
		if(action!=null)
			((ResultAction)action).cleanup();
			Call call;
        // The category slot is null and sortBy is sent as the sort order; HANDLER_4 maps the list
        // to PostModel objects.
        call=App.api.getDetailedShopPosts(null, sellerId, sortBy, pagination, true);
       call.enqueue(refreshRequest=new DataSource<>(call, callback, ProductClickDelegate.HANDLER_4));
	}
	/**
	 * corner0 is stored as sellerId unchecked, so a null id reaches every request.
	 */
	public SellerListLoader(final Long corner0){
		this.sellerId=corner0;
	}
}
