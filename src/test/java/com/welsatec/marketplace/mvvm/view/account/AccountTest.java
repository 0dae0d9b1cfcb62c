package com.welsatec.marketplace.mvvm.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.account.ExpiredTokenRefreshService;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding.SignUpBinding;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import stubserver.MarketServer;
import testing.Screens;

/** Sign in, sign up, device accounts, sign-out and token refresh, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static MarketServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MarketServer();
        App.setBaseUrl(server.start());
        App.socketUrl = server.socketUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Screens.startMain, keeping the controller so MainActivity can be stopped under a screen it starts. */
    static ActivityController<MainActivity> startMain() {
        NavigationStack.stack.clear();
        LiveDataCache.liveCache.clear();
        ExpiredTokenRefreshService service = Robolectric.setupService(ExpiredTokenRefreshService.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ExpiredTokenRefreshService.class), service.onBind(null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        return main;
    }

    /** Starts the screen that `from` asked for; the screen under it is stopped as the OS would. */
    static <T extends Activity> T open(Activity from, ActivityController<?> under, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        if (under != null) {
            under.pause().stop();
        }
        Screens.settle();
        return activity;
    }

    /** The sign-in screen, as a guest reaches it: the profile tab, then its sign-in button. */
    static SignInActivity openSignIn(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.profile).performClick();
        Screens.settle();
        MainActivityStartTest.shown(main.get()).requireView().findViewById(R.id.sign_in).performClick();
        Screens.settle();
        return open(main.get(), main, SignInActivity.class);
    }

    static SignUpBinding form(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (SignUpBinding) root.getTag(R.id.dataBinding);
    }

    @Test
    public void signsInFromTheProfileTabAndReturnsSignedIn() {
        SignInActivity signIn = openSignIn(startMain());
        SignUpBinding form = form(signIn);
        form.emailInput.setText("carla@mail.example");
        form.passwordInput.setText("carla-pass");
        signIn.findViewById(R.id.sign_in).performClick();
        assertTrue(Screens.waitFor(signIn::isFinishing));
        assertTrue(App.authManager.loggedIn);
        assertEquals("carla", App.authManager.currentUser.userName);
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsShowTheirMessages() {
        SignInActivity signIn = openSignIn(startMain());
        signIn.findViewById(R.id.sign_in).performClick();
        Screens.settle();
        SignUpBinding form = form(signIn);
        assertEquals(signIn.getString(R.string.empty_email), form.label.getText().toString());
        assertEquals(signIn.getString(R.string.empty_password), form.error.getText().toString());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersFieldError() {
        SignInActivity signIn = openSignIn(startMain());
        SignUpBinding form = form(signIn);
        form.emailInput.setText("carla@mail.example");
        form.passwordInput.setText("not-hers");
        signIn.findViewById(R.id.sign_in).performClick();
        assertTrue(Screens.waitFor(() -> "Wrong password".equals(form.error.getText().toString())));
        assertEquals(View.GONE, form.label.getVisibility());
        assertFalse(App.authManager.loggedIn);
    }
}
