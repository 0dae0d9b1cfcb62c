/*
 * Builds navigation requests for MainActivity and queues them through LiveDataCache.appendEntry,
 * which drops them unless MainActivity is registered. Fragment requests set the target class,
 * container, replace and back-stack flags and the arguments before build(). The other methods
 * queue a dialog, a tag route, a name route or an activity launch. Nothing is shown here directly;
 * the observer registered for the host acts on the queued list.
 */
package app.navigation;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

import app.account.ui.AccountScreen;
import app.affiliate.ui.ProfileFragment;
import app.feed2.DetailedPostsFragment;
import app.preview.ItemPreviewFragment;
import app.routing.SheetRoute;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;
import app.routing.DismissSheet;
import app.routing.Route;
import app.routing.PopRoute;
import app.ui.FilterFragment;
import dto.ProductArgs;
import dto.ProductIdArgs;
import dto.ScreenArgs;
import dto.ShopDto;
import ui.ProductFragment;
import userscreen.UserFragment;

public final class ScreenNavigator {
    /**
     * Shows ProductFragment for the given item in the content container.
     *
     * @param id     Id of the item.
     */
    public static void openItemEdit(Long id) {
        // forHost names MainActivity by canonical class name, which must equal the key
        // registerOwner stored for it or the request is ignored.
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        activityLaunchBuilder.fragmentClass = ProductFragment.class;
        // Unlike ProfileFragment2.showNextScreen, which sets clearTop and no back-stack flag, this
        // request is added to the back stack.
        activityLaunchBuilder.addToBackStack = true;
        activityLaunchBuilder.setArguments(new ProductIdArgs(id));
        activityLaunchBuilder.containerId = R.id.content;
        activityLaunchBuilder.replace = true;
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
    }

    /**
     * Shows DetailedPostsFragment for the given item in the full-screen container.
     *
     * @param id     Id of the item.
     */
    public static void openItemDetail(Long id) {
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        activityLaunchBuilder.fragmentClass = DetailedPostsFragment.class;
        activityLaunchBuilder.replace = true;
        activityLaunchBuilder.setArguments(new ProductArgs(id, null, null, null, null, true, false));
        // Uses full_screen, as openFullScreenFragment does. The other fragment requests in this
        // class use the content container.
        activityLaunchBuilder.containerId = R.id.full_screen;
        activityLaunchBuilder.addToBackStack = true;
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
    }

    /**
     * Shows FilterFragment with default arguments in the full-screen container.
     */
    public static void openFullScreenFragment() {
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        activityLaunchBuilder.replace = true;
        activityLaunchBuilder.containerId = R.id.full_screen;
        activityLaunchBuilder.setArguments(new ScreenArgs(0.0, 0.0, null, null, false, false, false, null, null, null, null));
        activityLaunchBuilder.addToBackStack = true;
        activityLaunchBuilder.fragmentClass = FilterFragment.class;
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
    }

    /**
     * Queues the dialog route for AccountScreen.
     */
    public static void openFullScreenDialog() {
        SheetRoute.Builder dialogRouteBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .dialog();
        dialogRouteBuilder.sheetClass = AccountScreen.class;
        // A dialog route needs only the sheet class; no container, replace or back-stack flag is
        // set.
        LiveDataCache.appendEntry(dialogRouteBuilder.build());
    }

    /**
     * Queues a tag route for the entry on top of the navigation stack.
     */
    public static void goBackToPrevious() {
        // With an empty stack nothing is queued. Otherwise the second peekEntry below returns the
        // same last entry, since this method does not change the stack in between.
        if (NavigationStack.peekEntry() == null) {
            return;
        }
        PopRoute.Builder tagRouteEntry = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .tagRoute();
        // The route targets the newest entry. For example, with entries A then B on the stack, the
        // tag is B's.
        tagRouteEntry.tag = NavigationStack.peekEntry().tag;
        LiveDataCache.appendEntry(tagRouteEntry.build());
    }

    /**
     * Queues a name route for AccountScreen.
     */
    public static void openAccountHome() {
        DismissSheet.Builder nameRouteEntry = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .nameRoute();
        nameRouteEntry.tag = AccountScreen.class.getCanonicalName();
        LiveDataCache.appendEntry(nameRouteEntry.build());
    }

    /**
     * Queues a request for MainActivity's host to start SignInActivity. Like every request here,
     * it is dropped if MainActivity has not registered with LiveDataCache.
     */
    public static void openSignIn() {
        Route.Builder routeBuilderEntry = FragmentRouter.forHost(MainActivity.class.getCanonicalName()).activity();
        routeBuilderEntry.activityClass = SignInActivity.class;
        LiveDataCache.appendEntry(routeBuilderEntry.build());
    }

    /**
     * Shows ProfileFragment for the given shop in the content container.
     */
    public static void openItemList(Long shopId) {
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        activityLaunchBuilder.fragmentClass = ProfileFragment.class;
        activityLaunchBuilder.containerId = R.id.content;
        activityLaunchBuilder.replace = true;
        activityLaunchBuilder.addToBackStack = true;
        // The shop id goes in a ShopDto. openOrderDetail builds the same request but with
        // UserFragment.
        activityLaunchBuilder.setArguments(new ShopDto(shopId));
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
    }

    /**
     * Shows UserFragment for the given shop in the content container.
     */
    public static void openOrderDetail(Long shopId) {
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        activityLaunchBuilder.fragmentClass = UserFragment.class;
        activityLaunchBuilder.containerId = R.id.content;
        activityLaunchBuilder.replace = true;
        activityLaunchBuilder.addToBackStack = true;
        activityLaunchBuilder.setArguments(new ShopDto(shopId));
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
    }

    /**
     * Shows ItemPreviewFragment for the given id in the content container.
     */
    public static void openItemPreview(Long id) {
        FragmentRequest.ActivityLaunchBuilder activityLaunchBuilder = FragmentRouter.forHost(MainActivity.class.getCanonicalName())
                .fragment();
        activityLaunchBuilder.fragmentClass = ItemPreviewFragment.class;
        activityLaunchBuilder.containerId = R.id.content;
        activityLaunchBuilder.replace = true;
        activityLaunchBuilder.addToBackStack = true;
        // The preview id is also wrapped in a ShopDto, the same argument type the two shop screens
        // above use.
        activityLaunchBuilder.setArguments(new ShopDto(id));
        LiveDataCache.appendEntry(activityLaunchBuilder.build());
    }
}
