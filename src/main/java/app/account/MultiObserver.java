/*
 * A single LiveData observer whose behaviour is chosen by kind. The constructor stores a target
 * object and a kind, and onChanged casts both the target and the emitted value to the types that
 * case expects. The cases set activity results, update view-model lists and LiveData, show upload
 * error dialogs, refresh visible fragments and restart searches. A kind that does not match the
 * target's runtime type throws ClassCastException on the first change. Any kind outside 0 to 24
 * takes the default branch, which binds a ShopModel into a TextItemBinding.
 */
package app.account;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.account.SignInVkActivity;

import app.chat.BaseChatViewModel;
import app.chat.ChatActionDispatcher;

import app.model.PostModel;
import app.model.UserModel;
import app.model.ShopModel;

import app.databinding.PriceTextBinding;
import app.databinding.MainPageBinding;
import app.databinding.TextItemBinding;

import app.affiliate.ui.SettingsFragment;

import app.socket.SocketEvent;

import app.feed.SearchViewModel;
import app.feed.CombinedFeedViewModel;
import app.requests.RequestCallback;

import app.order.OrderLoadAction;
import app.order.OrderListViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model.item.ProductModel;

import app.ui.fragment.CartOrderFragment;

import app.player.model.ListingViewModel;

import app.profile.FeedViewModel;
import app.profile.ProfileViewModel;
import app.profile.AffiliateProgramViewModel;

import app.imaging.util.ApiRequest;

import app.ui.screens.ContentDialogsFragment;

import app.feed.SearchViewModel;

import app.shared.FilterParamsViewModel;
import shared.ProductsViewModel;
import shared.ShopsViewModel;
import shared.HashtagsViewModel;

import app.feed.PostFeedViewModel;

import ui.text.OptionClick;

import androidx.fragment.app.Fragment;
import app.upload.ImageErrorDialogListener;
import app.upload.VideoErrorDialogListener;

import viewmodel.BaseViewModel;

import app.account2.User;
import app.account2.RequestTask;

public final class MultiObserver implements Observer {
    public MultiObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Stores the emitted bundle on the activity and sets the result to -1, which is
            // Activity.RESULT_OK.
            case 0:
                SignInVkActivity signInVkActivity = (SignInVkActivity) this.target;
                Bundle bundle = (Bundle) obj;
                signInVkActivity.resultBundle = bundle;
                signInVkActivity.setResult(-1);
                return;
            // Prepends a product only if it is not already in the list. If no page load is
            // running, one is started before the insert.
            case 1:
                viewmodel.PagedList<ProductModel> itemsViewModel = (viewmodel.PagedList<ProductModel>) this.target;
                ProductModel item = (ProductModel) obj;
                boolean contained = itemsViewModel.containsItem(item);
                if (!contained) {
                    if (!itemsViewModel.getPageState().loading) {
                        itemsViewModel.loadItems();
                    }
                    // The list is changed in place, so it must already be non-null. Calling
                    // setValue with the same list afterwards is what notifies observers of the
                    // change.
                    itemsViewModel.getItemList().getValue().add(0, item);
                    MutableLiveData<List<ProductModel>> itemList = itemsViewModel.getItemList();
                    itemList.setValue(itemList.getValue());
                    return;
                }
                return;
            case 2:
                FilterParamsViewModel itemMapStore = (FilterParamsViewModel) this.target;
                HashMap hashMap = (HashMap) obj;
                itemMapStore.filterParams.setValue(hashMap);
                return;
            case 3:
                ((BaseChatViewModel) this.target).onSocketEvent((SocketEvent) obj);
                return;
            // Any emitted Boolean, true or false, scrolls the list back to the top; the value
            // itself is ignored.
            case 4:
                RecyclerView recyclerView = (RecyclerView) this.target;
                Boolean bool = (Boolean) obj;
                recyclerView.scrollToPosition(0);
                return;
            // Only a fragment that is currently shown is refreshed, by replaying
            // onHiddenChanged(false); a hidden fragment ignores the event, and the User value is
            // unused.
            case 5:
                ContentDialogsFragment feedFragment = (ContentDialogsFragment) this.target;
                User refreshEvent = (User) obj;
                if (!feedFragment.isHidden()) {
                    feedFragment.onHiddenChanged(false);
                    return;
                }
                return;
            case 6:
                CartOrderFragment pageFragment = (CartOrderFragment) this.target;
                User refreshEvent2 = (User) obj;
                if (!pageFragment.isHidden()) {
                    pageFragment.onHiddenChanged(false);
                    return;
                }
                return;
            // getClass() throws NullPointerException if the target is null. The emitted Boolean is
            // ignored, and an order load is queued on App.authManager.
            case 7:
                OrderListViewModel homeViewModel = (OrderListViewModel) this.target;
                Boolean bool2 = (Boolean) obj;
                homeViewModel.getClass();
                App.authManager.enqueue(new RequestTask(new OrderLoadAction(homeViewModel, 1), ChatActionDispatcher.dispatch6));
                return;
            // Cases 8 and 10 do the same thing and add the emitted photo list to the listing.
            case 8:
                ((ListingViewModel) this.target).addPhotos((List) obj);
                return;
            // A dialog is shown only for true; false does nothing. A null value throws
            // NullPointerException when it is unboxed.
            case 9:
                Fragment videoUploadFragment = (Fragment) this.target;
                Boolean bool3 = (Boolean) obj;
                videoUploadFragment.getClass();
                if (bool3) {
                    androidx.appcompat.app.AlertDialog.Builder videoDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(videoUploadFragment.requireActivity()).setTitle(videoUploadFragment.getResources().getString(R.string.failed_upload_video));
                    String string = videoUploadFragment.getResources().getString(R.string.failed_upload_video_reason_description);
                    videoDialogBuilder.setMessage(string);
                    videoDialogBuilder.setPositiveButton(R.string.ok, VideoErrorDialogListener.INSTANCE).create().show();
                    return;
                }
                return;
            case 10:
                ((ListingViewModel) this.target).addPhotos((List) obj);
                return;
            case 11:
                Fragment imageUploadFragment = (Fragment) this.target;
                Boolean bool4 = (Boolean) obj;
                imageUploadFragment.getClass();
                if (bool4) {
                    androidx.appcompat.app.AlertDialog.Builder imageDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(imageUploadFragment.requireActivity()).setTitle(imageUploadFragment.getResources().getString(R.string.failed_upload_image));
                    String string2 = imageUploadFragment.getResources().getString(R.string.failed_upload_image_reason_description);
                    imageDialogBuilder.setMessage(string2);
                    imageDialogBuilder.setPositiveButton(R.string.ok, ImageErrorDialogListener.INSTANCE).create().show();
                    return;
                }
                return;
            case 12:
                ((SearchViewModel) this.target).removeItem((Long) obj);
                return;
            case 13:
                ((CombinedFeedViewModel) this.target).replaceItem((PostModel) obj);
                return;
            case 14:
                ((MainPageBinding) this.target).setShopState((UserModel) obj);
                return;
            case 15:
                // When one post is left, the next page is requested (unless a load is running) and
                // the pagination cursors are reset. Then the first post whose id equals postId is
                // removed.
                FeedViewModel postListViewModel = (FeedViewModel) this.target;
                Long postId = (Long) obj;
                if (postListViewModel.items.getValue().size() == 1) {
                    if (!postListViewModel.pageState.loading) {
                        postListViewModel.loadMore();
                    }
                    postListViewModel.lastPostId = null;
                    postListViewModel.lastPostCursor = null;
                }
                Iterator<PostModel> it = postListViewModel.items.getValue().iterator();
                while (it.hasNext()) {
                    PostModel next = it.next();
                    if (postId.equals(next.id)) {
                        // Removing through the list while iterating is followed at once by a
                        // return, so the iterator is never advanced again and no
                        // ConcurrentModificationException occurs. setValue on the same list then
                        // notifies observers.
                        postListViewModel.items.getValue().remove(next);
                        MutableLiveData<List<PostModel>> postListData = postListViewModel.items;
                        postListData.setValue(postListData.getValue());
                        return;
                    }
                }
                return;
            // A null click is ignored; otherwise the click is forwarded with index 0 and the
            // indicator's position.
            case 16:
                AffiliateProgramViewModel tabIndicator = (AffiliateProgramViewModel) this.target;
                OptionClick indicator = (OptionClick) obj;
                if (indicator != null) {
                    tabIndicator.onItemClick(0, indicator.position);
                    return;
                }
                return;
            // The emitted value is ignored; the currency code is always read fresh from
            // App.currencyManager.
            case 17:
                ((PriceTextBinding) this.target).setCurrencyCode(App.currencyManager.getCurrency().code);
                return;
            // Only the first element is checked. An empty list throws IndexOutOfBoundsException,
            // and a null first element leaves the view model unchanged.
            case 18:
                ProfileViewModel shopEditViewModel = (ProfileViewModel) this.target;
                List list = (List) obj;
                shopEditViewModel.getClass();
                if (list.get(0) != null) {
                    shopEditViewModel.displayName.set(((UserModel) list.get(0)).getFullName());
                    shopEditViewModel.loadFailed.set(false);
                    shopEditViewModel.errorHidden.set(false);
                    // The whole profile is then loaded again, after the view flags are set.
                    App.authManager.enqueue(new RequestTask(new app.profile.ChatActionDispatcher(shopEditViewModel, 3), RequestCallback.LOAD_PROFILE));
                    return;
                }
                return;
            case 19:
                SettingsFragment shopEditFragment = (SettingsFragment) this.target;
                Boolean bool5 = (Boolean) obj;
                shopEditFragment.getClass();
                if (bool5) {
                    androidx.appcompat.app.AlertDialog.Builder shopDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(shopEditFragment.requireActivity()).setTitle(shopEditFragment.getResources().getString(R.string.failed_upload_image));
                    String string3 = shopEditFragment.getResources().getString(R.string.failed_upload_image_reason_description);
                    shopDialogBuilder.setMessage(string3);
                    // Same messages and button as the image upload.
                    shopDialogBuilder.setPositiveButton(R.string.ok, ImageErrorDialogListener.INSTANCE).create().show();
                    return;
                }
                return;
            // Any User event refreshes the feed; the user value itself is not read.
            case 20:
                PostFeedViewModel summaryViewModel = (PostFeedViewModel) this.target;
                User refreshEvent3 = (User) obj;
                summaryViewModel.refresh();
                return;
            case 21:
                ((ShopsViewModel) this.target).items.setValue((String) obj);
                return;
            case 22:
                ((HashtagsViewModel) this.target).items.setValue((String) obj);
                return;
            case 23:
                ((ProductsViewModel) this.target).product.setValue((ProductModel) obj);
                return;
            // Pagination state is reset before the query is stored. For example, "shoe" loads the
            // first page, while "" clears the results and publishes the empty set. A null string
            // throws at length().
            case 24:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                String str = (String) obj;
                searchViewModel.lastId = 0L;
                searchViewModel.lastKey = null;
                searchViewModel.query = str;
                if (str.length() != 0) {
                    searchViewModel.loadFirstPage();
                    return;
                } else {
                    searchViewModel.clearResults();
                    searchViewModel.publishResults();
                    return;
                }
            // Kind values not listed above land here.
            default:
                ((TextItemBinding) this.target).setItem((ShopModel) obj);
                return;
        }
    }

    /**
     * The object the selected case acts on; its runtime type must match what that case casts to.
     */
    public final Object target;

    // Selects which of the observer behaviours above runs.
    public final int kind;
}
