package app.profile;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;

import app.account2.RequestTask;
import app.affiliate.ui.AffiliateProductsFragment;
import app.cart.holder.ItemSource;
import app.imaging.util.EntityMapper;
import app.listener.CartActionListener;
import app.message.MessageInputState;
import app.model.AffiliateProgramModel;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.LoadState;
import app.model.bookmark.ResultCallback;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import dto.ShopIdArgs;
import viewmodel.BaseViewModel;

/**
 * The affiliate programs the user has joined, paged by the id of the last program received.
 */
public final class HomeViewModel extends BaseViewModel<AffiliateProgramModel> implements CartActionListener {
    public final ObservableField<LoadState> loadState = new ObservableField<>(LoadState.ofLoading());
    /** The no-programs message of the list screen: enabled once a page leaves the list empty. */
    public final ObservableField<MessageInputState> messageInput = new ObservableField<>(new MessageInputState(false));
    public Long lastProgramId;
    public final ResultCallback<List<AffiliateProgramModel>> pageCallback = new ResultCallback<List<AffiliateProgramModel>>() {
        @Override
        public void onSuccess(List<AffiliateProgramModel> page) {
            if (!page.isEmpty()) {
                lastProgramId = page.get(page.size() - 1).id;
            }
            loadState.set(LoadState.ofLoaded());
            showItems(page);
            messageInput.set(new MessageInputState(items.getValue().isEmpty()));
        }

        @Override
        public void onItemsLoaded(List errors) {
            onError(null);
        }

        @Override
        public void onError(Throwable error) {
            loadState.set(LoadState.ofFailed());
            showError();
        }
    };

    public HomeViewModel(Application application) {
        super(application);
        loadNextPage();
    }

    public final boolean contains(AffiliateProgramModel program) {
        for (AffiliateProgramModel item : items.getValue()) {
            if (item.id != null && item.id.equals(program.id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void loadNextPage() {
        showLoading();
        loadState.set(LoadState.ofLoading());
        App.authManager.restoreSession(new RequestTask(user -> App.api.getUserAffiliatePrograms(user.accessToken, lastProgramId)
                .enqueue(new ConvertCallback<>(user.refreshToken, pageCallback, EntityMapper.mapperNineteen, token -> App.api.getUserAffiliatePrograms(token, lastProgramId))), null));
    }

    @Override
    public final ItemSource createLoadingItem() {
        return new AffiliateProgramModel(Long.valueOf(-2), null, 0, null, null, null, 2, null, false);
    }

    @Override
    public final ItemSource createEmptyItem() {
        return new AffiliateProgramModel(Long.valueOf(-1), null, 0, null, null, null, 1, null, false);
    }

    @Override
    public final void onItemClick(int viewId, int position) {
        super.onItemClick(viewId, position);
        if (viewId == R.id.shop_open) {
            ScreenNavigator.openItemPreview(items.getValue().get(position).shop.id);
        } else if (viewId == R.id.affiliate_program_open) {
            // The program's products full screen, as after joining from the shop's page.
            FragmentRequest.ActivityLaunchBuilder request = FragmentRouter.forActivity(MainActivity.class.getCanonicalName())
                    .fragment();
            request.fragmentClass = AffiliateProductsFragment.class;
            request.setArguments(new ShopIdArgs(items.getValue().get(position).id));
            request.replaceExisting = true;
            request.addToBackStack = true;
            request.containerId = R.id.full_screen;
            LiveDataCache.appendEntry(request.build());
        }
    }

    @Override
    public final void onNestedItemClick(int viewId, int position, int childPosition) {
        if (viewId == R.id.open_horizontal_product) {
            ScreenNavigator.openItemEdit(items.getValue().get(position).products.get(childPosition).id);
        }
    }
}
