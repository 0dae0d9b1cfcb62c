/*
 * A single LiveData Observer class serves several screens: caseId picks a branch, and owner and
 * argument carry whatever that branch casts them to. Most branches hide the soft keyboard for a
 * fragment. Two push a cart or order model into a binding and its adapter, one submits media posts
 * and waits for layout, and the fallback queues navigation to AffiliateFragment. Whoever creates
 * an instance must pass an owner, an argument and an emitted value of the types its case expects,
 * or the first change throws ClassCastException.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;
import java.util.Objects;

import app.account2.User;
import app.affiliate.ui.AffiliateFragment;
import app.affiliate.ui.ProfileFragment2;
import app.affiliate.ui.SettingsFragment;
import app.cart.holder.DiffAdapter;
import post.PostDetailFragment;
import app.databinding.ActivityListBinding;
import app.databinding.FragmentSearchBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.ListBinding2;
import app.databinding.ListPanelBinding;
import app.databinding.SettingsBinding;
import app.databinding.MainContentBinding;
import app.databinding.ProductFormBinding;
import dto.ShopDto;
import app.feed2.MediaLayoutListener;
import app.feed2.MediaPostsFragment;
import app.model.CartModel;
import app.model.OrderModel;
import app.navigation.LiveDataCache;
import app.routing.PopRoute;
import app.routing.FragmentRequest;
import search.ProductSearchFragment;
import search.UserSearchFragment;
import app.ui.fragment.CartFragment;
import app.ui.fragment.OrderFragment;
import app.util.AppUtils;
import userscreen.UserFragment;

public final class ChangeObserver implements Observer {

    // Selects which of the observer behaviours below this instance runs.
    public final int caseId;
    /**
     * Cast to a fragment or a binding depending on caseId, with no type check before the cast.
     */
    public final Object owner;
    /**
     * Second context object: a binding, an adapter or a ShopDto, depending on caseId.
     */
    public final Object argument;

    /**
     * Nothing is checked here; a mismatched combination fails only when onChanged first runs.
     */
    public ChangeObserver(Object owner, Object argument, int caseId) {
        super();
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        // Values 0 to 9 select explicit branches; any other caseId, such as 10, falls through to
        // the default navigation branch.
        switch (caseId) {
            // DialogListFragment uses this case for both hideKeyboardEvent and galleryEvent, so
            // either event hides the keyboard; the Boolean is cast but not inspected, so true and
            // false act alike.
            case 0: {
                DialogListFragment dialogListFragment = (DialogListFragment) owner;
                ListPanelBinding listPanelBinding = (ListPanelBinding) argument;
                Boolean event = (Boolean) value;
                int defaultPosition = DialogListFragment.DEFAULT_POSITION;
                // Fails fast with NullPointerException when the owner is null, before hideKeyboard
                // uses it.
                Objects.requireNonNull(dialogListFragment);
                AppUtils.hideKeyboard(dialogListFragment, listPanelBinding.getRoot());
                return;
            }
            // The CartModel is bound first for its currency info, then its products go to the
            // adapter for diffing; a null value throws NullPointerException when products is read.
            case 1: {
                ProductFormBinding productFormBinding = (ProductFormBinding) owner;
                DiffAdapter diffAdapter = (DiffAdapter) argument;
                CartModel cartModel = (CartModel) value;
                int defaultMode = CartFragment.DEFAULT_MODE;
                productFormBinding.setCurrencyInfo(cartModel);
                diffAdapter.submitList(cartModel.products);
                return;
            }
            // Cases 2, 4, 6, 7, 8 and 9 repeat case 0 for other fragments: the Boolean is ignored,
            // and the keyboard is hidden against the binding's root view.
            case 2: {
                CartFragment cartFragment = (CartFragment) owner;
                ProductFormBinding productFormBinding = (ProductFormBinding) argument;
                Boolean event = (Boolean) value;
                int defaultMode = CartFragment.DEFAULT_MODE;
                Objects.requireNonNull(cartFragment);
                AppUtils.hideKeyboard(cartFragment, productFormBinding.getRoot());
                return;
            }
            // Same shape as case 1 for orders: the OrderModel is set as the binding's profile
            // before its products are submitted.
            case 3: {
                FragmentProfileBinding fragmentProfileBinding = (FragmentProfileBinding) owner;
                DiffAdapter diffAdapter = (DiffAdapter) argument;
                OrderModel orderModel = (OrderModel) value;
                int defaultMode = OrderFragment.DEFAULT_MODE;
                fragmentProfileBinding.setProfile(orderModel);
                diffAdapter.submitList(orderModel.products);
                return;
            }
            case 4: {
                PostDetailFragment messagesFragment = (PostDetailFragment) owner;
                ActivityListBinding activityListBinding = (ActivityListBinding) argument;
                Boolean event = (Boolean) value;
                int defaultMode = PostDetailFragment.DEFAULT_MODE;
                Objects.requireNonNull(messagesFragment);
                AppUtils.hideKeyboard(messagesFragment, activityListBinding.getRoot());
                return;
            }
            // Posts are submitted first, so an empty list still clears the adapter before the
            // early return skips attaching a layout listener.
            case 5: {
                MediaPostsFragment mediaPostsFragment = (MediaPostsFragment) owner;
                DiffAdapter diffAdapter = (DiffAdapter) argument;
                List posts = (List) value;
                int firstPosition = MediaPostsFragment.FIRST_POSITION;
                Objects.requireNonNull(mediaPostsFragment);
                diffAdapter.submitList(posts);
                if (posts.isEmpty()) {
                    return;
                }
                // The cast assumes the fragment's recyclerView already has a LinearLayoutManager;
                // a null manager throws NullPointerException on the next call.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mediaPostsFragment.recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstVisibleItemPosition() == -1) {
                    // The first page comes before the first layout pass, when nothing is laid out:
                    // the listener is attached then too, and plays the video in view once it is.
                    mediaPostsFragment.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new MediaLayoutListener(mediaPostsFragment));
                    return;
                }
                // Once items are laid out, the same listener type is attached, so both paths end
                // alike.
                mediaPostsFragment.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new MediaLayoutListener(mediaPostsFragment));
                return;
            }
            case 6: {
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                SettingsBinding loginBinding = (SettingsBinding) argument;
                Boolean event = (Boolean) value;
                int defaultFlag = SettingsFragment.defaultFlag;
                Objects.requireNonNull(settingsFragment);
                AppUtils.hideKeyboard(settingsFragment, loginBinding.getRoot());
                return;
            }
            // Takes the same DialogListFragment owner as case 0 but expects a MainContentBinding,
            // so passing a ListPanelBinding here throws ClassCastException.
            case 7: {
                DialogListFragment chatFragment = (DialogListFragment) owner;
                MainContentBinding mainContentBinding = (MainContentBinding) argument;
                Boolean event = (Boolean) value;
                int defaultMode = DialogListFragment.DEFAULT_POSITION;
                Objects.requireNonNull(chatFragment);
                AppUtils.hideKeyboard(chatFragment, mainContentBinding.getRoot());
                return;
            }
            case 8: {
                ProductSearchFragment productSearchFragment = (ProductSearchFragment) owner;
                FragmentSearchBinding searchProductBinding = (FragmentSearchBinding) argument;
                Boolean event = (Boolean) value;
                int initialPage = ProductSearchFragment.initialPage;
                Objects.requireNonNull(productSearchFragment);
                AppUtils.hideKeyboard(productSearchFragment, searchProductBinding.getRoot());
                return;
            }
            case 9: {
                UserSearchFragment userSearchFragment = (UserSearchFragment) owner;
                ListBinding2 listCrudBinding = (ListBinding2) argument;
                Boolean event = (Boolean) value;
                int initialPage = UserSearchFragment.initialPage;
                Objects.requireNonNull(userSearchFragment);
                AppUtils.hideKeyboard(userSearchFragment, listCrudBinding.getRoot());
                return;
            }
            // Reached for any caseId outside 0 to 9. Navigation runs only when the user fragment
            // is not hidden and the emitted user's id equals shopDto.shopId; past the visibility
            // check, the user and its id must be non-null, or NullPointerException is thrown.
            default: {
                UserFragment userFragment = (UserFragment) owner;
                ShopDto shopDto = (ShopDto) argument;
                User user = (User) value;
                int defaultPosition = UserFragment.defaultPosition;
                if (!userFragment.isHidden() && user.id.equals(shopDto.shopId)) {
                    var host = MainActivity.class.getCanonicalName();
                    // First queued entry: add AffiliateFragment to R.id.content, on the back
                    // stack, with allowStateLoss set; both entries target MainActivity by its
                    // canonical name.
                    var option = new FragmentRequest.ActivityLaunchBuilder(host);
                    option.fragmentClass = AffiliateFragment.class;
                    option.containerId = R.id.content;
                    option.addToBackStack = true;
                    option.allowStateLoss = true;
                    LiveDataCache.appendEntry(option.build());

                    // Appended second, so in LiveDataCache it follows the fragment request; it is
                    // a PopRoute tagged with ProfileFragment2's canonical name.
                    var host2 = MainActivity.class.getCanonicalName();
                    var profileRequest = new PopRoute.Builder(host2);
                    profileRequest.tag = ProfileFragment2.class.getCanonicalName();
                    LiveDataCache.appendEntry(profileRequest.build());
                }
                return;
            }
        }
    }
}
