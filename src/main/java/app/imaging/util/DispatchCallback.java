/*
 * Routes events from many screens through one object that holds a payload, a target and an int
 * kind. Each interface method casts payload and target to the pair its kind expects and forwards
 * to a field or method of the payload. call builds Retrofit calls on App.api, execute queries the
 * affiliate program code DAO, both onItemClick overloads relay adapter clicks with the holder's
 * current binding adapter position, and run updates a fragment or view model. onAction loads
 * checkout drafts and onProgress reports upload progress. execute, onAction and onProgress read no
 * kind, and a payload or target of the wrong type fails with ClassCastException when cast.
 */
package app.imaging.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.ItemLoader;
import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.cart.holder.BindingViewHolder;
import app.cart.holder.BindingViewHolder2;
import app.cart.holder.VideoPlayerViewHolder;
import app.cart.holder.VideoViewHolder;
import app.feed.PostFeedViewModel;
import app.feed2.PostsPagerFragment;
import app.feed2.RecommendationPostsFragment;
import app.model.AttachmentFileModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.ProgressCallback;
import app.model2.Post;
import app.navigation.ScreenNavigator;
import app.order.CheckoutViewModel;
import app.player.model.ListingViewModel;
import app.player.model.PostDetailViewModel;
import app.ui.adapter.AffiliateDailyStatsAdapter;
import app.ui.adapter.AttachedProductDelegate;
import app.ui.adapter.CartProductWithOptionsDelegate;
import app.ui.adapter.CartProductWithoutOptionsDelegate;
import app.ui.adapter.CategoryItemDelegate;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ImageItemAdapter;
import app.ui.adapter.MediaDelegate;
import app.ui.adapter.MessageImageAdapter;
import app.ui.adapter.NewShopDelegate;
import app.ui.adapter.OptionItemDelegate;
import app.ui.adapter.OrderProductAdapter;
import app.ui.adapter.PostHeaderAdapter;
import app.ui.adapter.ProductHeaderDelegate;
import app.ui.adapter.ProductsSectionAdapter;
import app.ui.adapter.RecommendationShopDelegate;
import app.ui.adapter.ShopDelegate;
import app.ui.adapter.ShopItemDelegate;
import app.ui.adapter.UserItemWithCallbackDelegate;
import app.ui.adapter.VideoPostsSectionAdapter;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import app.presenter.ClickPresenter;
import app.listener.ItemClickListener;
import tasks.ExecutableCall;

import java.util.List;
import java.util.Objects;

// Shared callback: "kind" selects which payload/target pair each method works on.
public final class DispatchCallback implements ExecutableCall, ConvertCallback.ApiCall, ClickPresenter, ItemClickListener,
        ActionRunnable, ActionListener, ProgressCallback {
    /**
     * The object each method forwards to: an adapter, delegate, view model, fragment or
     * ItemLoader, or a Long id for call kind 2 and for execute.
     */
    public final Object payload;
    /**
     * Second argument whose type also depends on kind: a view holder, List, TabLayout, Long id,
     * Post, Integer index, attachment or String.
     */
    public final Object target;
    /**
     * Selects the branch in call, both onItemClick overloads and run; it is final, so an instance
     * keeps one route for its whole life.
     */
    public final int kind;

    public DispatchCallback(Object p, Object t, int k) {
        kind = k;
        payload = p;
        target = t;
    }

    /**
     * Kind 2 searches posts with a Long payload and Post target; every other kind asks again, with
     * the refreshed token str, whether the ItemLoader's item has the user's review.
     */
    @Override
    public final retrofit2.Call call(String str) {
        // Only kind 2 has its own case; every other kind falls to the review check and expects an
        // ItemLoader payload.
        switch(kind) {
            default:
                ItemLoader itemLoader = (ItemLoader)payload;
                final String str2 = (String)target;
                // Casting a null payload succeeds, so this check turns a missing ItemLoader into a
                // NullPointerException before itemId is read.
                Objects.requireNonNull(itemLoader);
                final retrofit2.Call listItems;
                listItems = App.api.hasReviewedProduct(itemLoader.itemId, str);
                return listItems;
            case 2:
                Object p = (Long)payload;
                Object t = (Post)target;
                final retrofit2.Call results;
                // Sends the Post under the Long id with the token str, so the payload must be the
                // id and the target the Post.
                results = App.api.updatePost((Long)p, (Post)t, str);
                return results;
            }
    }

    @Override
    public final Object execute() {
        final Object p = payload;
        final List sp = (List)target;
        final Object objectA;
        objectA = App.database.affiliateProgramCodeDao().load((Long)p, sp);
        return objectA;
    }

    @Override
    public final void onItemClick(final int position) {
        // Each branch pairs the clicked position with the holder's getBindingAdapterPosition, its
        // place in its own adapter at click time, which is RecyclerView.NO_POSITION if the holder
        // is not bound. Example: kind 8 with position 2 and a holder at adapter position 5 calls
        // the CategoryItemDelegate listener with (2, 5). Kinds 17 and 18 have no case here, so,
        // like any unlisted kind, they reach the VideoPostsSectionAdapter branch.
        switch (kind) {
            case 4:
                Object p1 = payload;
                Object t1 = (BindingViewHolder2)target;
                ((AffiliateDailyStatsAdapter)p1).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t1).getBindingAdapterPosition()
                );
                break;
            case 5:
                Object p2 = payload;
                Object t2 = (BindingViewHolder2)target;
                ((AttachedProductDelegate)p2).productListener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t2).getBindingAdapterPosition()
                );
                break;
            case 6:
                Object p3 = payload;
                Object t3 = (BindingViewHolder2)target;
                ((CartProductWithOptionsDelegate)p3).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t3).getBindingAdapterPosition()
                );
                break;
            case 7:
                Object p4 = payload;
                Object t4 = (BindingViewHolder2)target;
                ((CartProductWithoutOptionsDelegate)p4).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t4).getBindingAdapterPosition()
                );
                break;
            case 8:
                Object p5 = payload;
                Object t5 = (BindingViewHolder2)target;
                ((CategoryItemDelegate)p5).listener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t5).getBindingAdapterPosition()
                );
                break;
            case 9:
                Object p6 = payload;
                Object t6 = (BindingViewHolder2)target;
                ((ErrorAdapter)p6).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t6).getBindingAdapterPosition()
                );
                break;
            case 10:
                Object p7 = payload;
                Object t7 = (BindingViewHolder2)target;
                ((MessageImageAdapter)p7).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t7).getBindingAdapterPosition()
                );
                break;
            case 11:
                Object p8 = payload;
                Object t8 = (BindingViewHolder2)target;
                ((ImageItemAdapter)p8).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t8).getBindingAdapterPosition()
                );
                break;
            // Kinds 12 and 16 take a VideoPlayerViewHolder or VideoViewHolder target; every other
            // listed kind takes a BindingViewHolder2.
            case 12:
                Object p9 = payload;
                Object t9 = (VideoPlayerViewHolder)target;
                ((MediaDelegate)p9).mediaListener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t9).getBindingAdapterPosition()
                );
                break;
            case 13:
                Object p10 = payload;
                Object t10 = (BindingViewHolder2)target;
                ((NewShopDelegate)p10).shopListener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t10).getBindingAdapterPosition()
                );
                break;
            case 14:
                Object p11 = payload;
                Object t11 = (BindingViewHolder2)target;
                ((OptionItemDelegate)p11).listener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t11).getBindingAdapterPosition()
                );
                break;
            case 15:
                Object p12 = payload;
                Object t12 = (BindingViewHolder2)target;
                ((OrderProductAdapter)p12).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t12).getBindingAdapterPosition()
                );
                break;
            case 16:
                Object p13 = payload;
                Object t13 = (VideoViewHolder)target;
                ((PostHeaderAdapter)p13).callback.onItemClick(position,
                        ((RecyclerView.ViewHolder)t13).getBindingAdapterPosition()
                );
                break;
            case 19:
                Object p16 = payload;
                Object t16 = (BindingViewHolder2)target;
                ((RecommendationShopDelegate)p16).shopListener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t16).getBindingAdapterPosition()
                );
                break;
            case 20:
                Object p17 = payload;
                Object t17 = (BindingViewHolder2)target;
                ((ShopDelegate)p17).shopListener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t17).getBindingAdapterPosition()
                );
                break;
            case 21:
                Object p18 = payload;
                Object t18 = (BindingViewHolder2)target;
                ((ShopItemDelegate)p18).listener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t18).getBindingAdapterPosition()
                );
                break;
            case 22:
                Object p19 = payload;
                Object t19 = (BindingViewHolder2)target;
                ((UserItemWithCallbackDelegate)p19).listener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t19).getBindingAdapterPosition()
                );
                break;
            default:
                Object p20 = payload;
                // The default branch is the only one that expects a plain BindingViewHolder
                // target.
                Object t20 = (BindingViewHolder)target;
                ((VideoPostsSectionAdapter)p20).postListener.onItemClick(position,
                        ((RecyclerView.ViewHolder)t20).getBindingAdapterPosition()
                );
                break;
        }
    }

    @Override
    public final void run() {
        // Kinds 24, 27 and 28 have cases; any other kind reports a post and expects a
        // PostFeedViewModel payload with an Integer target.
        switch (kind) {
            case 24:
                Object p2 = (PostsPagerFragment)payload;
                Object t2 = (TabLayout)target;
                PostsPagerFragment postsPagerFragment = (PostsPagerFragment)p2;
                // The tab is added before the TabLayout is hidden and the pager adapter is notified
                // last.
                postsPagerFragment.pagerAdapter.addFragment(new RecommendationPostsFragment(),
                        postsPagerFragment.getString(R.string.popular));
                ((TabLayout)t2).setVisibility(View.GONE);
                postsPagerFragment.pagerAdapter.notifyDataSetChanged();
                break;
            case 27:
                Object p4 = (PostDetailViewModel)payload;
                Object t4 = (List)target;
                PostDetailViewModel postDetailViewModel = (PostDetailViewModel)p4;
                // The list is stored before openFullScreenDialog runs, so it is already set when
                // the dialog opens.
                postDetailViewModel.menuItems.setValue((List)t4);
                ScreenNavigator.openFullScreenDialog();
                break;
            case 28:
                Object p3 = (PostFeedViewModel)payload;
                Object t3 = (List)target;
                PostFeedViewModel postFeedViewModel = (PostFeedViewModel)p3;
                // Same order as kind 27, but the list goes to the feed view model's extraItems.
                postFeedViewModel.extraItems.setValue((List)t3);
                ScreenNavigator.openFullScreenDialog();
                break;
            default:
                Object p5 = (PostFeedViewModel)payload;
                Object t5 = (Integer)target;
                PostFeedViewModel posth = (PostFeedViewModel)p5;
                // Reports the post at selectedIndex in items together with the id of the
                // extraItems entry at the Integer target; for example, target 2 sends the id of
                // the third extra item. The first argument is always null, and an index outside
                // either list makes get throw.
                posth.reportPost(null, posth.items.getValue().get(posth.selectedIndex).id,
                        posth.extraItems.getValue().get((Integer)t5).id);
                break;
        }
    }

    /**
     * Forwards x, the holder's binding adapter position and y, in that order, to onNestedItemClick;
     * kind 17 targets ProductHeaderDelegate, all others ProductsSectionAdapter.
     */
    @Override
    public final void onItemClick(int x, int y) {
        switch (kind) {
            // Kind 17 expects a VideoViewHolder target and the default a BindingViewHolder2; both
            // are read through RecyclerView.ViewHolder for the position.
            case 17:
                Object p2 = payload;
                Object t2 = (VideoViewHolder)target;
                ((ProductHeaderDelegate)p2).eventHandler.onNestedItemClick(x,
                        ((RecyclerView.ViewHolder)t2).getBindingAdapterPosition(),
                        y
                );
                break;
            default:
                Object p1 = payload;
                Object t1 = (BindingViewHolder2)target;
                ((ProductsSectionAdapter)p1).callback.onNestedItemClick(x, ((RecyclerView.ViewHolder)t1).getBindingAdapterPosition(),
                        y
                );
                break;
        }
    }

    @Override
    public final void onAction(User u) {
        // Payload must be a CheckoutViewModel and target the Long id; the user's access and
        // refresh tokens go to loadDrafts, which reports through the view model's own
        // loadCartCallback.
        Object p = (CheckoutViewModel)payload;
        Object t = (Long)target;
        ((CheckoutViewModel)p).api.loadDrafts(u.accessToken, u.refreshToken, (Long)t,
                ((CheckoutViewModel)p).loadCartCallback);
    }

    @Override
    public final void onProgress(int progress) {
        // Forwards progress unchanged together with the AttachmentFileModel it belongs to.
        Object p = (ListingViewModel)payload;
        Object t = (AttachmentFileModel)target;
        ((ListingViewModel)p).setUploadProgress((AttachmentFileModel)t, progress);
    }
}
