package app.main;

import android.net.Uri;

import java.util.List;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.storage.entity.AffiliateProgramCode;

import app.account2.RequestTask;
import app.affiliate.ui.ProfileFragment;
import app.affiliate.ui.ProfileFragment2;
import app.common.SingleLiveEvent;
import app.feed2.PostsPagerFragment;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.navigation.ScreenNavigator;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.task.BackgroundTask;
import app.ui.ProductsFragment;
import app.ui.fragment.CartOrderFragment;
import app.ui.fragment.OrderListFragment;
import app.ui.screens.AuthDialogsFragment;
import app.ui.screens.ContentDialogsFragment;

/**
 * MainActivity's view model: the bottom bar state and the tab routing. A tab opens its screen in
 * R.id.content, or, when that screen is already on the stack, posts its class on events so the
 * activity goes back to it. The home tab is opened on creation.
 */
public class MainViewModel extends ViewModel {

    /** The selected bottom bar item. */
    public static class BottomNavigation {
        public int selectedItemId;
    }

    public final ObservableInt selectedTab = new ObservableInt();
    public final BottomNavigation bottomNavigation = new BottomNavigation();
    public final SingleLiveEvent<Class> events = new SingleLiveEvent<>();
    public final ObservableBoolean contentVisible = new ObservableBoolean(true);
    public final ObservableBoolean buttonsVisible = new ObservableBoolean();
    public final ObservableInt tintLevel = new ObservableInt();
    public Uri intentData;
    /**
     * The intentData last opened: MainActivity sets intentData on every start, and it opens once;
     * a new intent opens its link again (openNewIntentData).
     */
    private Uri openedData;

    public MainViewModel() {
        onClick(R.id.home);
    }

    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.home:
                selectTab(viewId);
                open(ProductsFragment.class);
                break;
            case R.id.feed:
                selectTab(viewId);
                open(PostsPagerFragment.class);
                break;
            case R.id.orders:
                selectTab(viewId);
                App.authManager.restoreSession(new RequestTask(user -> open(OrderListFragment.class),
                        () -> open(CartOrderFragment.class)));
                break;
            case R.id.message:
                selectTab(viewId);
                App.authManager.restoreSession(new RequestTask(user -> open(AuthDialogsFragment.class),
                        () -> open(ContentDialogsFragment.class)));
                break;
            case R.id.profile:
                selectTab(viewId);
                App.authManager.restoreSession(new RequestTask(user -> open(ProfileFragment.class),
                        () -> open(ProfileFragment2.class)));
                break;
        }
    }

    /**
     * Opens what intentData links to (a notification's link, or one of the app's own share links):
     * a product, post, user or shop, by the id after its kind.
     */
    public void openIntentData() {
        if (intentData == null || intentData.equals(openedData)) {
            return;
        }
        openedData = intentData;
        List<String> path = intentData.getPathSegments();
        if (path.size() != 2) {
            return;
        }
        Long id;
        try {
            id = Long.valueOf(path.get(1));
        } catch (NumberFormatException e) {
            return;
        }
        // An affiliate program's share link carries the member's code, kept for its product or shop.
        String code = intentData.getQueryParameter("code");
        switch (path.get(0)) {
            case "products":
                keepCode(new AffiliateProgramCode(null, id, code));
                ScreenNavigator.openItemEdit(id);
                break;
            case "posts":
                ScreenNavigator.openItemDetail(id);
                break;
            case "users":
                ScreenNavigator.openOrderDetail(id);
                break;
            case "shops":
                keepCode(new AffiliateProgramCode(id, null, code));
                ScreenNavigator.openItemPreview(id);
                break;
        }
    }

    /** Opens the link of a new intent (a link tapped while the app runs), also when it is the one opened last. */
    public void openNewIntentData(Uri data) {
        openedData = null;
        intentData = data;
        openIntentData();
    }

    /** Stores a link's affiliate code (if it has one) in Room; the checkout of that shop's cart sends it with the order. */
    private static void keepCode(AffiliateProgramCode kept) {
        if (kept.code == null) {
            return;
        }
        new BackgroundTask<>(() -> {
            App.database.affiliateProgramCodeDao().insert(kept);
            return null;
        }).execute();
    }

    public void selectTab(int itemId) {
        selectedTab.set(itemId);
        bottomNavigation.selectedItemId = itemId;
        // The bar's buttons tint the one whose id this is as selected (ToolbarButtonsBinding).
        tintLevel.set(itemId);
    }

    public void open(Class<? extends Fragment> screen) {
        if (NavigationStack.findEntry(screen.getCanonicalName()) != null) {
            events.setValue(screen);
            return;
        }
        FragmentRequest.ActivityLaunchBuilder request = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        request.fragmentClass = screen;
        request.containerId = R.id.content;
        request.addToBackStack = true;
        // Shown again from its tab, the screen's entry goes to the top of the stack, so closing a
        // screen opened from it goes back to it.
        request.reorderOnShow = true;
        LiveDataCache.appendEntry(request.build());
    }
}
