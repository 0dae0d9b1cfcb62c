package app.profile;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.ArrayList;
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
            // A program joined on Available is at the top already, without its code: the page's row
            // takes its place there, and only the programs not held yet go under the rows.
            List<AffiliateProgramModel> added = new ArrayList<>();
            for (AffiliateProgramModel program : page) {
                int held = indexOf(program);
                if (held < 0) {
                    added.add(program);
                } else {
                    items.getValue().set(held, program);
                }
            }
            showItems(added);
            // Only an empty page from the server ends the list.
            pageState.endReached = page.isEmpty();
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
        return indexOf(program) >= 0;
    }

    /** The position of the row of this program (by id), or -1. */
    public final int indexOf(AffiliateProgramModel program) {
        List<AffiliateProgramModel> rows = items.getValue();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).id != null && rows.get(i).id.equals(program.id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void loadNextPage() {
        showLoading();
        loadState.set(LoadState.ofLoading());
        App.authManager.restoreSession(new RequestTask(user -> App.api.getUserAffiliatePrograms(user.accessToken, lastProgramId)
                .enqueue(new ConvertCallback<>(user.refreshToken, pageCallback, EntityMapper.mapperNineteen, token -> App.api.getUserAffiliatePrograms(token, lastProgramId))), null));
    }

    /** The progress row, view type 1 as ProgressDelegate draws it. */
    @Override
    public final ItemSource createLoadingItem() {
        return new AffiliateProgramModel(Long.valueOf(-1), null, 0, null, null, null, 1, null, false);
    }

    /** The try-again row, view type 2 as ErrorAdapter draws it. */
    @Override
    public final ItemSource createEmptyItem() {
        return new AffiliateProgramModel(Long.valueOf(-2), null, 0, null, null, null, 2, null, false);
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
