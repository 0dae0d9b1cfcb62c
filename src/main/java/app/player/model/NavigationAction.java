/*
 * Provides shared actions whose behaviour is chosen by kind, so one class can serve as a session
 * action, an error callback, an ExoPlayer bundle creator and a player listener event. The static
 * instances cover kinds 0 to 29 except 16 and are reused wherever a fixed action is needed.
 * Examples are signInAction after a like tap, and startAction and reloadAction in
 * PostDetailViewModel's menu handling. Navigation works by appending built routes to LiveDataCache
 * or by calling ScreenNavigator, and most kinds simply sign the user out.
 */
package app.player.model;

import android.os.Bundle;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.util.ListenerSet;

import app.account2.ActionRunnable;
import app.model.bookmark.ErrorBuilder;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.navigation.ScreenNavigator;
import app.routing.Route;
import app.routing.PopRoute;

public final class NavigationAction implements ActionRunnable, ErrorBuilder.Callback, Bundleable.Creator, ListenerSet.Event {
    /**
     * Shared singletons; kind is the only field and it is final, so one instance can be handed to
     * many callers at once.
     */
    public static final NavigationAction startAction = new NavigationAction(0);
    public static final NavigationAction reloadAction = new NavigationAction(1);
    public static final NavigationAction signInAction = new NavigationAction(2);
    public static final NavigationAction dismissAction = new NavigationAction(3);
    public static final NavigationAction reloadAppAction = new NavigationAction(4);
    public static final NavigationAction backAction = new NavigationAction(5);
    public static final NavigationAction closeAction = new NavigationAction(6);
    public static final NavigationAction openSearchAction = new NavigationAction(7);
    public static final NavigationAction homeAction = new NavigationAction(8);
    public static final NavigationAction retryAction = new NavigationAction(9);
    public static final NavigationAction pauseAction = new NavigationAction(10);
    public static final NavigationAction resumeAction = new NavigationAction(11);
    public static final NavigationAction stopAction = new NavigationAction(12);
    public static final NavigationAction restartAction = new NavigationAction(13);
    public static final NavigationAction clearAction = new NavigationAction(14);
    public static final NavigationAction saveAction = new NavigationAction(15);
    /**
     * Kind 16 has no instance, so the numbering skips from saveAction to shareAction.
     */
    public static final NavigationAction shareAction = new NavigationAction(17);
    public static final NavigationAction signInRedirectAction = new NavigationAction(18);
    public static final NavigationAction settingsAction = new NavigationAction(19);
    public static final NavigationAction profileAction = new NavigationAction(20);
    public static final NavigationAction feedAction = new NavigationAction(21);
    public static final NavigationAction deviceInfoAction = new NavigationAction(22);
    public static final NavigationAction noopAction = new NavigationAction(23);
    public static final NavigationAction heartRatingAction = new NavigationAction(24);
    public static final NavigationAction clippingAction = new NavigationAction(25);
    public static final NavigationAction metadataAction = new NavigationAction(26);
    public static final NavigationAction errorAction = new NavigationAction(27);
    public static final NavigationAction commandsAction = new NavigationAction(28);
    public static final NavigationAction ratingAction = new NavigationAction(29);
    /**
     * Fixed at construction; every method switches on it, and a kind with no case of its own falls
     * to that switch's default.
     */
    public final int kind;

    @Override
    public final void onAction() {
        // Kind 4 signs out; any other kind pops back to MainActivity under the tag of the current
        // top entry of NavigationStack.
        switch (this.kind) {
            case 4:
                App.authManager.signOut();
                return;
            default:
                {
                    String canonicalName = MainActivity.class.getCanonicalName();
                    PopRoute.Builder builder = new PopRoute.Builder(canonicalName);
                    // Read at call time, so the pop targets whichever entry is on top when the
                    // action fires, not when the instance was made.
                    builder.tag = NavigationStack.peekEntry().tag;
                    LiveDataCache.appendEntry(builder.build());
                    return;
                }
        }
    }

    @Override
    public final void run() {
        // Only kinds 2, 7 and 18 navigate; every other kind, including the default, just signs
        // out. Kind 18 signs out first and then routes to SignInActivity, while kind 2 routes
        // without signing out.
        switch (this.kind) {
            case 0:
                App.authManager.signOut();
                return;
            case 1:
                App.authManager.signOut();
                return;
            case 2:
                {
                    String canonicalName = MainActivity.class.getCanonicalName();
                    Route.Builder builder = new Route.Builder(canonicalName);
                    builder.activityClass = SignInActivity.class;
                    LiveDataCache.appendEntry(builder.build());
                    return;
                }
            case 3:
                App.authManager.signOut();
                return;
            case 5:
                App.authManager.signOut();
                return;
            case 6:
                App.authManager.signOut();
                return;
            case 7:
                ScreenNavigator.openSignIn();
                return;
            case 8:
                App.authManager.signOut();
                return;
            case 10:
                App.authManager.signOut();
                return;
            case 11:
                App.authManager.signOut();
                return;
            case 12:
                App.authManager.signOut();
                return;
            case 13:
                App.authManager.signOut();
                return;
            case 14:
                App.authManager.signOut();
                return;
            case 15:
                App.authManager.signOut();
                return;
            case 17:
                App.authManager.signOut();
                return;
            case 18:
                {
                    // signOut returns before the sign-in route is built, so the route is queued
                    // only after the sign-out call.
                    App.authManager.signOut();
                    String canonicalName = MainActivity.class.getCanonicalName();
                    Route.Builder builder = new Route.Builder(canonicalName);
                    builder.activityClass = SignInActivity.class;
                    LiveDataCache.appendEntry(builder.build());
                    return;
                }
            case 19:
                App.authManager.signOut();
                return;
            case 20:
                App.authManager.signOut();
                return;
            default:
                App.authManager.signOut();
                return;
        }
    }

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 22:
                return DeviceInfo.CREATOR.fromBundle(bundle);
            case 24:
                return HeartRating.CREATOR.fromBundle(bundle);
            case 25:
                return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
            case 26:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 27:
                return PlaybackException.CREATOR.fromBundle(bundle);
            case 28:
                return Player.Commands.CREATOR.fromBundle(bundle);
            default:
                return Rating.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * As a ListenerSet.Event it ignores kind and tells each listener that the first frame was
     * rendered; a listener that is not a Player.Listener makes the cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
