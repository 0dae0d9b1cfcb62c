/*
 * Observer whose mode picks which screen it updates when a LiveData emits. target and arg are cast
 * to different types for each mode, so the creator has to pair them with the mode. Modes copy a
 * selection, feed a list into an adapter together with an empty flag, refresh cart totals, add a
 * pager tab, load a share image or hide the keyboard. Any mode above 7 falls into the shop-search
 * branch.
 */
package ui.gallery;

import android.database.DataSetObserver;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import app.affiliate.ui.ShareImageTarget;
import app.affiliate.ui.ShareProductFragment;
import app.cart.holder.DiffAdapter;
import app.databinding.BaseGridBinding;
import app.databinding.MainBarBinding;
import app.databinding.RecyclerBinding2;
import app.feed2.NewPostsFragment;
import app.feed2.PostsPagerFragment;
import app.filter.LiveSelectionViewModel;
import app.model.PostalServiceModel;
import app.order.CheckoutViewModel;
import app.profile.AffiliateShareViewModel;
import app.ui.fragment.CartFragment;
import app.util.AppUtils;
import androidx.fragment.app.Fragment;
import options.OptionsViewModel;
import picker.SelectionViewModel;
import search.HashtagSearchFragment;
import search.ShopSearchFragment;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class ChangeObserver implements Observer<Object> {

    public final int mode;
    public final Object target;
    public final Object arg;

    public ChangeObserver(Object target, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onChanged(Object value) {

        switch (mode) {

            case 0:
                // Mode 0 ignores the emitted value and copies the gallery's current selected files
                // into the parent selection.
                GalleryFragment target1 = (GalleryFragment) target;
                SelectionViewModel arg1 = (SelectionViewModel) arg;
                arg1.selection.setValue(target1.viewModel.selectedFiles);
                break;

            case 1:
                LiveSelectionViewModel target2 = (LiveSelectionViewModel) target;
                DiffAdapter adapter1 = (DiffAdapter) arg;
                List shops = (List) value;
                // The negated test sets enabled to true exactly when the list is empty; for
                // example, 0 shops gives true.
                target2.enabled.set(!(shops.size() != 0));
                adapter1.submitList(shops);
                break;

            case 2:
                OptionsViewModel target3 = (OptionsViewModel) target;
                DiffAdapter adapter2 = (DiffAdapter) arg;
                List shops2 = (List) value;
                // The list is also kept on the view model before the empty flag and the adapter
                // are updated.
                target3.items = shops2;
                target3.empty.set(!(shops2.size() != 0));
                adapter2.submitList(shops2);
                break;

            case 3:
                CartFragment target4 = (CartFragment) target;
                DiffAdapter adapter = (DiffAdapter) arg;
                boolean b = (Boolean) value;

                // Only a true value refreshes the cart; false does nothing.
                if (b) {

                    adapter.notifyDataSetChanged();
                    CheckoutViewModel cartViewModel = target4.cartViewModel;
                    // The total is recomputed after the adapter refresh, from the view model's own
                    // getTotal.
                    cartViewModel.total.set(cartViewModel.getTotal());

                    ObservableField<PostalServiceModel> liveLoyaltyResult = cartViewModel.couponResult;

                    PostalServiceModel model;

                    if ((model = liveLoyaltyResult.get()) != null) {
                        liveLoyaltyResult.set(model);
                        // Setting the same value tells no one, so its views are told directly.
                        liveLoyaltyResult.notifyChange();
                    }

                    // With no signed-in user the shop check is skipped; otherwise a cart shop id
                    // that differs from the user's shop id marks the shop as changed.
                    if (App.authManager.currentUser != null && !cartViewModel.cart.getValue().shop.id.equals(App.authManager.currentUser.shopId)) {
                        cartViewModel.shopChanged.set(true);
                    }

                }

                break;

            case 4:
                Fragment target5 = (Fragment) target;
                MainBarBinding arg2 = (MainBarBinding) arg;
                // Modes 4 and 7 and the default each hide the keyboard; they differ only in the
                // fragment and binding types they cast to.
                AppUtils.hideKeyboard(target5, arg2.getRoot());
                break;

            case 5:
                PostsPagerFragment target6 = (PostsPagerFragment) target;
                TabLayout arg3 = (TabLayout) arg;
                // Each emission adds another news page, so this mode assumes it fires once.
                target6.pagerAdapter.addFragment(new NewPostsFragment(), target6.getString(R.string.news));
                androidx.viewpager.widget.PagerAdapter pagerAdapter = target6.pagerAdapter;
                // notify the pager adapter's observers that its pages changed
                pagerAdapter.notifyDataSetChanged();
                // The tabs are shown only after the new page is registered and the pager has been
                // notified.
                arg3.setVisibility(View.VISIBLE);

                break;


            case 6:
                ShareProductFragment target7 = (ShareProductFragment) target;
                AffiliateShareViewModel arg4 = (AffiliateShareViewModel) arg;
                // Glide is bound to the fragment's context and asked for a bitmap, so the share
                // target receives a decoded image.
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(target7.getContext()).asBitmap();
                // The share URL is read when the value changes, not when the observer is created.
                requestBuilder = requestBuilder.load((String) arg4.shareUrl.get());
                requestBuilder.into(new ShareImageTarget(target7, arg4));


                break;

            case 7:
                HashtagSearchFragment target8 = (HashtagSearchFragment) target;
                RecyclerBinding2 arg5 = (RecyclerBinding2) arg;
                AppUtils.hideKeyboard(target8, arg5.getRoot());
                break;

            default:
                ShopSearchFragment target9 = (ShopSearchFragment) target;
                BaseGridBinding arg6 = (BaseGridBinding) arg;
                AppUtils.hideKeyboard(target9, arg6.getRoot());
                break;


        }


    }
}
