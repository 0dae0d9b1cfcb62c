/*
 * Drives the app's account flows under Robolectric against the stub market server inherited from
 * ServerTest. Each test starts MainActivity through startMain, reaches a screen by clicking views,
 * fills the data-bound form, and waits for the activity to finish or a field message to appear. It
 * then checks App.authManager, the server's store or the device AccountManager. startMain and
 * stopRefreshService share the static service field, so each test's refresh service is set up at
 * the start and stopped after the test. Tests that move the server's clock put it back in a
 * finally block.
 */
package com.welsatec.marketplace.mvvm.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.os.Bundle;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.auth0.android.jwt.JWT;
import com.vk.api.sdk.VK;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.account.ExpiredTokenRefreshService;
import com.welsatec.marketplace.account.WelsatecAuthenticatorService;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import androidx.recyclerview.widget.RecyclerView;

import app.affiliate.ui.ProfileFragment;
import app.affiliate.ui.ProfileFragment2;
import app.affiliate.ui.ProfileMenuFragment;
import app.databinding.ActivitySignUpBinding;
import app.databinding.SignUpBinding;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;

/** Sign in, sign up, device accounts, sign-out and token refresh, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
    /** The refresh service of the running test: its thread is stopped after the test. */
    private static ExpiredTokenRefreshService service;

    /**
     * Runs after every test, including failed ones, so no refresh service thread reaches the next
     * test. Clearing the field stops a later test from stopping a service it did not start.
     */
    @After
    public void stopRefreshService() {
        Screens.stop(service);
        service = null;
    }

    /** Screens.startMain, keeping the controller so MainActivity can be stopped under a screen it starts. */
    static ActivityController<MainActivity> startMain() {
        // A refresh service that another class's Screens.startMain left running would sign this test's session out.
        Screens.stopRefreshService();
        // Resets state that outlives a single test, namely the view-model factory, the static
        // navigation stack and the LiveData cache, so MainActivity starts from an empty stack as
        // on a fresh launch.
        Screens.forgetViewModelFactory();
        NavigationStack.stack.clear();
        LiveDataCache.liveCache.clear();
        // The service is created first and its binder is registered with the shadow application.
        // Any bind that MainActivity makes while starting then reaches this instance, so the
        // registration must come before the activity is built.
        service = Robolectric.setupService(ExpiredTokenRefreshService.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ExpiredTokenRefreshService.class), service.onBind(null));
        // setup() runs create, start, post-create, resume and visible. settle then lets queued
        // work finish before the caller clicks anything.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        return main;
    }

    /** Starts the screen that `from` asked for; the screen under it is stopped as the OS would. */
    static <T extends Activity> T open(Activity from, ActivityController<?> under, Class<T> screen) {
        // Takes the next intent recorded on the starting screen's shadow. The class-name check
        // fails the test if the click started another screen. If nothing was started, the call on
        // the null intent fails it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen is built from the same intent, so its extras reach it. It is set up
        // before the screen under it is paused and stopped.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Null keeps the screen under running. Callers pass null when the starting screen has no
        // controller at hand or is already destroyed.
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
        // The button is looked up in the fragment the profile tab now shows, and that fragment
        // holds a sign-in button only while no one is signed in.
        MainActivityStartTest.shown(main.get()).requireView().findViewById(R.id.sign_in).performClick();
        Screens.settle();
        return open(main.get(), main, SignInActivity.class);
    }

    static SignUpBinding form(Activity activity) {
        // Data binding keeps the binding as a tag under R.id.dataBinding on the layout's root
        // view, which is the first child of android.R.id.content. The sign-in screen uses
        // SignUpBinding, and the cast fails if a screen inflated another binding.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (SignUpBinding) root.getTag(R.id.dataBinding);
    }

    @Test
    public void signsInFromTheProfileTabAndReturnsSignedIn() {
        SignInActivity signIn = openSignIn(startMain());
        SignUpBinding form = form(signIn);
        form.emailInput.setText("carla@mail.example");
        form.passwordInput.setText("carla-pass");
        // waitFor polls until the screen finishes, which it does here after the server accepts
        // carla's credentials.
        signIn.findViewById(R.id.sign_in).performClick();
        assertTrue(Screens.waitFor(signIn::isFinishing));
        assertTrue(App.authManager.loggedIn);
        assertEquals("carla", App.authManager.currentUser.userName);
        // On finishing, the sign-in screen starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsShowTheirMessages() {
        SignInActivity signIn = openSignIn(startMain());
        // With both fields empty, the email message lands in the label view and the password
        // message in the error view, and the screen stays open.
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
        // The server's message goes into the error view, and the label used for the email message
        // is hidden.
        assertTrue(Screens.waitFor(() -> "Wrong password".equals(form.error.getText().toString())));
        assertEquals(View.GONE, form.label.getVisibility());
        assertFalse(App.authManager.loggedIn);
    }

    /** The sign-up screen, as a guest reaches it: the profile tab, then its sign-up button. */
    static SignUpActivity openSignUp(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.profile).performClick();
        Screens.settle();
        MainActivityStartTest.shown(main.get()).requireView().findViewById(R.id.sign_up).performClick();
        Screens.settle();
        return open(main.get(), main, SignUpActivity.class);
    }

    /**
     * Fills all three fields and clicks sign-up in one step. It returns the binding so the caller
     * can read the per-field error views after settling or waiting.
     */
    static ActivitySignUpBinding signUpForm(SignUpActivity activity, String userName, String email, String password) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivitySignUpBinding form = (ActivitySignUpBinding) root.getTag(R.id.dataBinding);
        form.userNameInput.setText(userName);
        form.emailInput.setText(email);
        form.passwordInput.setText(password);
        activity.findViewById(R.id.sign_up).performClick();
        return form;
    }

    @Test
    public void signsUpFromTheProfileTabAndIsSignedIn() {
        SignUpActivity signUp = openSignUp(startMain());
        signUpForm(signUp, "dora", "dora@mail.example", "dora-pass-1");
        assertTrue(Screens.waitFor(signUp::isFinishing));
        assertTrue(App.authManager.loggedIn);
        // The device account is named after the user name typed in the form.
        assertEquals("dora", App.authManager.account.name);
        assertEquals(MainActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpChecksThePasswordLengthAndShowsTheServersFieldErrors() {
        SignUpActivity signUp = openSignUp(startMain());
        // An empty user name and the five-character password give the local messages. The second
        // click sends carla's name and email, which the server already holds, and gets back one
        // field error each.
        ActivitySignUpBinding form = signUpForm(signUp, "", "carla@mail.example", "short");
        Screens.settle();
        assertEquals(signUp.getString(R.string.empty_user_name), form.userNameErrorView.getText().toString());
        assertEquals(signUp.getString(R.string.shortly_password), form.passwordErrorView.getText().toString());

        form.userNameInput.setText("carla");
        form.passwordInput.setText("long-enough");
        signUp.findViewById(R.id.sign_up).performClick();
        assertTrue(Screens.waitFor(() -> "This user name is taken".equals(form.userNameErrorView.getText().toString())));
        assertEquals("An account with this email exists", form.emailErrorView.getText().toString());
        assertFalse(App.authManager.loggedIn);
    }

    /** A push token the server holds for user 3 (carla), as the sign-in registered it. */
    static boolean carlaHasPushToken() {
        // Reads the server's store directly, so the result reflects what the app's request
        // actually registered, not what the app believes.
        return !server.store.where("push_tokens", t -> t.get("user_id").getAsLong() == 3).isEmpty();
    }

    /** Signs carla in, then opens the profile tab's menu (ProfileFragment's settings button). */
    static ActivityController<MainActivity> openProfileMenuSignedIn() throws Exception {
        ActivityController<MainActivity> main = startMain();
        // Waiting for the push token means the sign-in's background work has reached the server
        // before the profile tab is opened.
        Screens.signIn("carla@mail.example", "carla-pass");
        assertTrue(Screens.waitFor(AccountTest::carlaHasPushToken));
        main.get().findViewById(R.id.profile).performClick();
        Screens.settle();
        // When signed in, the profile tab shows ProfileFragment, and its settings button replaces
        // it with ProfileMenuFragment.
        assertTrue(MainActivityStartTest.shown(main.get()) instanceof ProfileFragment);
        MainActivityStartTest.shown(main.get()).requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(main.get()) instanceof ProfileMenuFragment);
        return main;
    }

    @Test
    public void signsOutFromTheProfileMenuAndTheAppRestartsAsAGuest() throws Exception {
        ActivityController<MainActivity> main = openProfileMenuSignedIn();
        // Sign-out finishes MainActivity, removes carla's push token on the server and unbinds at
        // least one service connection.
        MainActivityStartTest.shown(main.get()).requireView().findViewById(R.id.sign_out).performClick();
        assertTrue(Screens.waitFor(main.get()::isFinishing));
        assertFalse(App.authManager.loggedIn);
        assertTrue(Screens.waitFor(() -> !carlaHasPushToken()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size() > 0);

        // The signed-out activity is destroyed first. Then the MainActivity it started on
        // finishing is opened with no screen under it.
        main.pause().stop().destroy();
        MainActivity restarted = open(main.get(), null, MainActivity.class);
        restarted.findViewById(R.id.profile).performClick();
        Screens.settle();
        // As a guest, the profile tab shows ProfileFragment2 instead of ProfileFragment.
        assertTrue(MainActivityStartTest.shown(restarted) instanceof ProfileFragment2);
    }

    @Test
    public void theRefreshServiceRenewsATokenNearItsExpiry() throws Exception {
        // The server's clock is put back so that the token it hands out expires in half a minute.
        // The app starts signed in, so the service's first look with a refresher meets the session.
        server.advanceClock(Duration.ofSeconds(-870));
        // With a 15-minute (900 s) lifetime and the clock 870 s back, the token issued here has
        // 900 − 870 = 30 s left. The finally block moves the clock forward again even if sign-in
        // throws.
        try {
            Screens.signIn("carla@mail.example", "carla-pass");
        } finally {
            server.advanceClock(Duration.ofSeconds(870));
        }
        startMain();
        // The token it renews to lives its full 15 minutes.
        assertTrue(Screens.waitFor(() -> new JWT(App.authManager.currentUser.accessToken).getExpiresAt().getTime()
                - System.currentTimeMillis() > 60000));
        // The renewed access token is also stored in the device AccountManager under the app's
        // token type, so both places hold the same token.
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        assertEquals(App.authManager.currentUser.accessToken,
                accounts.peekAuthToken(App.authManager.account, "com.welsatec.marketplace"));
        // the new pair is good: the server accepts the new access token
        assertTrue(App.api.verifyToken(App.authManager.currentUser.accessToken).execute().body().getErrors().isEmpty());
    }

    @Test
    public void aRequestThatMeetsAnExpiredTokenRefreshesItAndIsMadeAgain() throws Exception {
        ActivityController<MainActivity> main = openProfileMenuSignedIn();
        // The server's clock runs past the access token's 15 minutes: it answers 108 to it.
        server.advanceClock(Duration.ofMinutes(16));
        try {
            // The sign-out's push-token request first meets the expired access token, so the token
            // row disappears only if the refresh and the retry both happen.
            MainActivityStartTest.shown(main.get()).requireView().findViewById(R.id.sign_out).performClick();
            // The push token is deactivated by the second try, made with the refreshed token.
            assertTrue(Screens.waitFor(() -> !carlaHasPushToken()));
        } finally {
            // Put back in finally so the 16 minutes do not leak into other tests.
            server.advanceClock(Duration.ofMinutes(-16));
        }
    }

    @Test
    public void signsInWithVkFromTheSignInScreen() {
        SignInActivity signIn = openSignIn(startMain());
        // The VK button starts SignInVkActivity. open leaves the sign-in screen running, because
        // it stays under the VK screen.
        signIn.findViewById(R.id.log_in_vk).performClick();
        Screens.settle();
        // The VK stand-in answers the login at once with this device's VK account token.
        SignInVkActivity vk = open(signIn, null, SignInVkActivity.class);
        assertTrue(Screens.waitFor(vk::isFinishing));
        assertTrue(App.authManager.loggedIn);
        assertEquals(2, (int) App.authManager.currentUser.accountSource);
        // A successful VK login also finishes the sign-in screen below, so the user lands in
        // MainActivity.
        assertTrue(signIn.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(vk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledVkLoginClosesTheVkScreen() {
        SignInActivity signIn = openSignIn(startMain());
        signIn.findViewById(R.id.log_in_vk).performClick();
        Screens.settle();
        // The user backs out of VK's login screen.
        VK.cancelLogin = true;
        // cancelLogin is a static flag. It is reset in finally so a failing assertion cannot leave
        // later VK tests cancelled.
        try {
            SignInVkActivity vk = open(signIn, null, SignInVkActivity.class);
            assertTrue(Screens.waitFor(vk::isFinishing));
        } finally {
            VK.cancelLogin = false;
        }
        assertFalse(App.authManager.loggedIn);
        // Only the VK screen closes, and the sign-in screen stays open for another try.
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void signsInWithFacebookFromTheSignInScreen() {
        SignInActivity signIn = openSignIn(startMain());
        signIn.findViewById(R.id.log_in_facebook).performClick();
        Screens.settle();
        // Follows the same path as the VK test through SignInFacebookActivity, with no input from
        // the test.
        SignInFacebookActivity facebook = open(signIn, null, SignInFacebookActivity.class);
        assertTrue(Screens.waitFor(facebook::isFinishing));
        assertTrue(App.authManager.loggedIn);
        assertEquals(3, (int) App.authManager.currentUser.accountSource);
        assertTrue(signIn.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(facebook).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDeviceAccountAuthenticatorSignsInAndAnswersWithTheStoredToken() throws Exception {
        // The host's part: the system asks the app's authenticator to add an account.
        WelsatecAuthenticatorService accounts = Robolectric.setupService(WelsatecAuthenticatorService.class);
        // The one-element array lets the anonymous callback hand its bundle to the test. Only
        // onResult records anything, so an error shows up as the wait below timing out.
        Bundle[] answer = new Bundle[1];
        AccountAuthenticatorResponse response = new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                answer[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
        // addAccount returns no account, only an intent for SignInActivity. The sign-in built from
        // that intent is what later delivers the result to response.
        Intent intent = accounts.authenticator.addAccount(response, "com.welsatec.marketplace", null, null, new Bundle())
                .getParcelable(AccountManager.KEY_INTENT);
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        // startMain runs before SignInActivity is built so that App and the refresh service are
        // set up as in a normal launch.
        startMain();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        SignUpBinding form = form(signIn);
        form.emailInput.setText("ben@shop.example");
        form.passwordInput.setText("silver-2");
        signIn.findViewById(R.id.sign_in).performClick();
        assertTrue(Screens.waitFor(() -> answer[0] != null));
        // The account is named with the user's display name, not the email.
        assertEquals("Ben Smith", answer[0].getString(AccountManager.KEY_ACCOUNT_NAME));

        // getAuthToken returns the token stored for the account, which must be the session's
        // current access token.
        Bundle token = accounts.authenticator.getAuthToken(null, App.authManager.account, "com.welsatec.marketplace", null);
        assertEquals(App.authManager.currentUser.accessToken, token.getString(AccountManager.KEY_AUTHTOKEN));
    }

    @Test
    public void aDeviceAccountListedOnTheSignInScreenIsRestoredByATap() throws Exception {
        startMain();
        // An account that signed in on this device before and signed out: it stays on the device.
        Screens.signIn("anna@shop.example", "clay-pots-1");
        // Signing out leaves the device account in place. The refresh service is stopped here
        // before startMain sets up a new one.
        App.authManager.signOut();
        stopRefreshService();
        SignInActivity signIn = openSignIn(startMain());
        RecyclerView list = form(signIn).listContainer;
        // The list is measured and laid out by hand so its first row exists as a child view.
        // Without a layout pass, getChildAt(0) would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView account = (TextView) list.getChildAt(0);
        assertEquals("Anna Potter", account.getText().toString());
        // The tap signs anna in with no password typed.
        account.performClick();
        assertTrue(Screens.waitFor(signIn::isFinishing));
        assertTrue(App.authManager.loggedIn);
        assertEquals("anna.potter", App.authManager.currentUser.userName);
    }
}
