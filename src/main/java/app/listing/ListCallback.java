/*
 * One class stands in for several callback types. Its behaviour depends on kind and on three
 * Object fields set at construction, which each method casts to the types it expects. call
 * rebuilds a listing request for a buyer loader (kind 0) or a seller loader (any other kind) with
 * a new cursor. invoke forwards ExoPlayer analytics events to an AnalyticsListener. onItemClick
 * switches a post between its card and its attached product, and onAction reruns a search with an
 * account's tokens. If the fields do not match what the called method casts to, the cast throws
 * ClassCastException.
 */
package app.listing;

import android.view.View;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

import app.account2.ActionListener;
import app.account2.User;
import app.cart.holder.VideoPlayerViewHolder;
import app.databinding.ProductCardBinding;
import app.model.PostModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ResultCallback;
import app.player.model.PostDetailViewModel;
import app.presenter.ClickPresenter;
import app.ui.adapter.MediaPostDelegate;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListCallback implements ListenerSet.Event, ConvertCallback.ApiCall, ClickPresenter, ActionListener {
	// What the three held objects are depends on kind.
	public final int kind;
	public final Object corner0;
	public final Object corner1;
	public final Object corner2;

	@Override
	public final void onItemClick(final int tabId) {
		MediaPostDelegate delegate;
		PostModel post;
		VideoPlayerViewHolder holder;
		// Throws NullPointerException before any view is touched if no delegate was stored.
		Objects.requireNonNull(((MediaPostDelegate)corner0));
		delegate=(MediaPostDelegate)corner0;
		post=(PostModel)corner1;
		holder=(VideoPlayerViewHolder)corner2;
		// The card is shown unless the attached-product tab was chosen and the post really has a
		// product. For example, tabId equal to attached_product_space on a post without a product
		// still shows the card.
		if(tabId!= R.id.attached_product_space || !post.hasAttachedProduct()){
			// The card fades in from fully transparent while the container is hidden at once.
			// setListener(null) drops any listener an earlier animation left on the view's reused
			// animator.
			post.isAttachedProductShowed=false;
			((ProductCardBinding)holder.binding).card.setAlpha(0f);
			((ProductCardBinding)holder.binding).card.setVisibility(View.VISIBLE);
			((ProductCardBinding)holder.binding).card.animate().alpha(1f).setListener(null);
			((ProductCardBinding)holder.binding).container.setVisibility(View.GONE);
		}
    	else{
			// Mirror branch: the container fades in, the card is hidden, and the post records that
			// its attached product is showing.
			post.isAttachedProductShowed=true;
			((ProductCardBinding)holder.binding).container.setAlpha(0f);
			((ProductCardBinding)holder.binding).container.setVisibility(View.VISIBLE);
			((ProductCardBinding)holder.binding).container.animate().alpha(1f).setListener(null);
			((ProductCardBinding)holder.binding).card.setVisibility(View.GONE);
		}
		// The click is reported only after the views change, with the holder's current adapter
		// position. That position is RecyclerView.NO_POSITION when the holder is no longer bound.
		delegate.postListener.onItemClick(tabId, holder.getBindingAdapterPosition());
	}
	@Override
	public final Call call(final String cursor) {
		// Kind 0, as built by BuyerListLoader, asks for user posts; any other kind, such as
		// SellerListLoader's 1, asks for shop posts. The cursor fills the first argument, where
		// the loaders pass the category. Sort order and pagination come from construction.
		switch(kind){
			case 0:
		Long buyerSort;
		String buyerPage;
		Objects.requireNonNull(((BuyerListLoader)corner0));
		buyerSort=(Long)corner1;
		buyerPage=(String)corner2;
	return App.api.getUserDetailedPosts(cursor, ((BuyerListLoader)corner0).userId, buyerSort, buyerPage, true);
			default:
		Long sellerSort;
		String sellerPage;
		Objects.requireNonNull(((SellerListLoader)corner0));
		sellerSort=(Long)corner1;
		sellerPage=(String)corner2;
	return App.api.getDetailedShopPosts(cursor, ((SellerListLoader)corner0).sellerId, sellerSort, sellerPage, true);
		}
	}
	@Override
	public final void invoke(final Object listener) {
		// Kind 4 reports changed tracks and kind 5 a started load; any other kind reports an audio
		// input format change. Each case passes the stored event time and two arguments, with the
		// listener cast to AnalyticsListener.
		switch(kind){
			case 4:
		tracksChanged((AnalyticsListener.EventTime) corner0, (TrackGroupArray) corner1,((TrackSelectionArray)corner2),
		(AnalyticsListener) listener);
		return;
			case 5:
		loadStarted((AnalyticsListener.EventTime) corner0,((LoadEventInfo)corner1),(MediaLoadData)corner2,
			(AnalyticsListener) listener);
		return;
			default:
		audioInputFormatChanged((AnalyticsListener.EventTime) corner0, (Format) corner1,((DecoderReuseEvaluation)corner2),
		(AnalyticsListener) listener);
		}
	}
	/** Reports the track groups with their selected tracks as the listener's Tracks. */
	private static void tracksChanged(final AnalyticsListener.EventTime eventTime, final TrackGroupArray groups, final TrackSelectionArray selections, final AnalyticsListener listener) {
		// One Tracks.Group is built for each track group, in the order of groups.
		List<Tracks.Group> list = new ArrayList<>();
		for (int i = 0; i < groups.length; i++) {
			TrackGroup group = groups.get(i);
			// Flags start false. A track is marked when any non-null selection over an equal group
			// includes its index. For a group of 3 tracks with a selection covering index 1, the
			// flags become false, true, false.
			boolean[] selected = new boolean[group.length];
			for (TrackSelection selection : selections.getAll())
				if (selection != null && selection.getTrackGroup().equals(group))
					for (int k = 0; k < selection.length(); k++) selected[selection.getIndexInTrackGroup(k)] = true;
			// Each group is reported as not adaptive, with an all-zero support array of the
			// group's length.
			list.add(new Tracks.Group(group, false, new int[group.length], selected));
		}
		listener.onTracksChanged(eventTime, new Tracks(list));
	}
	private static void loadStarted(final AnalyticsListener.EventTime eventTime, final LoadEventInfo info, final MediaLoadData data, final AnalyticsListener listener) {
		listener.onLoadStarted(eventTime, info, data);
	}
	private static void audioInputFormatChanged(final AnalyticsListener.EventTime eventTime, final Format format, final DecoderReuseEvaluation evaluation, final AnalyticsListener listener) {
		listener.onAudioInputFormatChanged(eventTime, format, evaluation);
	}
	@Override
	public final void onAction(final User account) {
		Long sortOrder;
		ResultCallback callback;
		// Here corner0 is a PostDetailViewModel whose loadCallback receives the results, and
		// corner1 is the sort order. corner2 is the loader, cast to BaseProductLoader, and the
		// account's access and refresh tokens are passed to it.
		Objects.requireNonNull(((PostDetailViewModel)corner0));
		sortOrder=(Long)corner1;
		callback=((PostDetailViewModel)corner0).loadCallback;
	((BaseProductLoader)corner2).loadSearchResults(account.accessToken, account.refreshToken, sortOrder, callback);
	}
	/**
	 * Fixes kind at 3 for the onAction case; the loader comes second in the parameters but is
	 * stored as corner2.
	 */
	public ListCallback(final PostDetailViewModel corner0,final ProductLoader corner2,final Long corner1){
		this.corner0=corner0;
			this.corner1=corner1;
			this.corner2=corner2;
		kind=3;
		}
	/**
	 * General constructor; the caller picks kind and must pass fields of the types that kind's
	 * methods cast to.
	 */
	public ListCallback(final Object corner0,final Object corner1,final Object corner2,final int kind){
		this.corner0=corner0;
			this.corner1=corner1;
			this.corner2=corner2;
		this.kind=kind;
		}
}
