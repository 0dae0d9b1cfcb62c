/*
 * Robolectric tests for the profile tab: the guest screen, the signed-in profile, its menu and its
 * settings, all run against the stub server that ServerTest provides. Each test starts
 * MainActivity through Screens, signs in if it needs to, clicks views and then calls
 * Screens.settle so the resulting work runs. Screens.waitFor polls until an asynchronous result
 * shows up in the views, the view models, the app's API or server.store. Tests share the store's
 * rows and change some of them, such as user 3's name and email. For that reason later tests read
 * user 3's email from the store instead of using a fixed one.
 */
package app.affiliate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.model.PostModel;
import app.subscribers.SubscribersFragment;
import app.subscription.UserListViewModel;
import stubserver.MarketServer;
import testing.DeviceMedia;
import testing.Screens;
import testing.ServerTest;
import userscreen.UserScreenTest;

/** The profile tab: the own profile of a signed-in user, its menu and settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends ServerTest {
    /** The navigation stack is static: what these screens left on it must not reach the next test. */
    @After
    public void clearNavigation() {
        // Clearing both after every test stops back navigation and cached LiveData from one test
        // from being picked up by the next one's screens.
        NavigationStack.stack.clear();
        LiveDataCache.liveCache.clear();
    }

    /**
     * Settling lets the tab's fragment transaction commit before shown() is read. Callers cast the
     * result: the tests expect ProfileFragment when a user is signed in and ProfileFragment2 for a
     * guest.
     */
    private static Fragment openProfile(MainActivity activity) {
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        return MainActivityStartTest.shown(activity);
    }

    /** Signs anna in, opens the profile tab and its menu through the settings button. */
    private static ProfileMenuFragment openMenu(MainActivity activity) throws Exception {
        return openMenu(activity, "anna@shop.example", "clay-pots-1");
    }

    private static ProfileMenuFragment openMenu(MainActivity activity, String email, String password) throws Exception {
        // Sign-in has to come first. With no session the tab shows ProfileFragment2, and the cast
        // below would throw ClassCastException.
        Screens.signIn(email, password);
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        profile.requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        return (ProfileMenuFragment) MainActivityStartTest.shown(activity);
    }

    @Test
    public void profileMenuShowsHeaderAndCopiesTheShareLink() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileMenuFragment menu = openMenu(activity);
        // The share click comes only after the menu's profile LiveData holds a value. The copied
        // link is then compared with user 1's URL on the API host.
        assertTrue(Screens.waitFor(() -> menu.menuModel.profile.getValue() != null));
        menu.requireView().findViewById(R.id.share_profile).performClick();
        Screens.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.shop.example/users/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void profileMenuSignsOut() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileMenuFragment menu = openMenu(activity);
        menu.requireView().findViewById(R.id.sign_out).performClick();
        Screens.settle();
        // The signed-out app starts over: this MainActivity finishes and a new one is started.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A new MainActivity that opens the guest profile shows that signing out also cleared the
        // stored session.
        assertTrue(openProfile(Screens.startMain()) instanceof ProfileFragment2);
    }

    /** Opens settings from the profile menu. */
    private static View openSettings(MainActivity activity) throws Exception {
        return openSettings(openMenu(activity), activity);
    }

    private static View openSettings(ProfileMenuFragment menu, MainActivity activity) {
        menu.requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        // Settings opens in the R.id.full_screen container, so it is looked up there by id and its
        // root view is returned to the caller.
        return ((SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)).requireView();
    }

    @Test
    public void settingsSavesTheBiographyToTheServer() throws Exception {
        MainActivity activity = Screens.startMain();
        View settings = openSettings(activity);
        settings.findViewById(R.id.change_biography).performClick();
        ((EditText) settings.findViewById(R.id.settings_biography)).setText("Pots and bowls.");
        settings.findViewById(R.id.save_biography).performClick();
        // Saving is asynchronous. waitFor re-reads user 1 through the app's API until the
        // biography matches.
        assertTrue(Screens.waitFor(() -> "Pots and bowls.".equals(userOne().getBiography())));
    }

    /** Opens a field's editor, types the values into its inputs and saves it. */
    private static void edit(View settings, int change, int save, int[] inputs, String... values) {
        // Inputs and values are paired by index, so values needs at least inputs.length entries or
        // this throws ArrayIndexOutOfBoundsException. Any extra values are ignored.
        settings.findViewById(change).performClick();
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) settings.findViewById(inputs[i])).setText(values[i]);
        }
        settings.findViewById(save).performClick();
        Screens.settle();
    }

    private static String text(View settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowsAnEmptyFieldsMessageUnderThatField() throws Exception {
        MainActivity activity = Screens.startMain();
        View settings = openSettings(activity);
        // The edits below wait until the loaded profile has filled the form, so they start from
        // Anna's real data.
        assertTrue(Screens.waitFor(() -> "Anna".equals(text(settings, R.id.settings_first_name))));
        edit(settings, R.id.change_biography, R.id.save_biography, new int[]{R.id.settings_biography}, "");
        assertEquals(activity.getString(R.string.empty_field), text(settings, R.id.settings_biography_error));
        edit(settings, R.id.change_full_name, R.id.save_full_name, new int[]{R.id.settings_first_name}, "");
        assertEquals(activity.getString(R.string.empty_first_name), text(settings, R.id.settings_name_error));
        edit(settings, R.id.change_username, R.id.save_user_name, new int[]{R.id.settings_username}, "");
        assertEquals(activity.getString(R.string.empty_user_name), text(settings, R.id.settings_username_error));
        // Only the email input is filled here. Its password input stays empty, so the error
        // expected under the email field is the empty-password message.
        edit(settings, R.id.change_email, R.id.save_email, new int[]{R.id.settings_email}, "anna@pots.example");
        assertEquals(activity.getString(R.string.empty_password), text(settings, R.id.settings_email_error));
    }

    @Test
    public void settingsSavesNameUserNameAndEmailToTheServer() throws Exception {
        MainActivity activity = Screens.startMain();
        View settings = openSettings(openMenu(activity, "carla@mail.example", "carla-pass"), activity);
        assertTrue(Screens.waitFor(() -> "Carla".equals(text(settings, R.id.settings_first_name))));
        // The test keeps this store object and re-reads its fields in each waitFor below. The
        // waits therefore only pass if the server updates this same object in place.
        com.google.gson.JsonObject carla = server.store.find("users", 3L);
        edit(settings, R.id.change_full_name, R.id.save_full_name,
                new int[]{R.id.settings_first_name, R.id.settings_last_name}, "Carla", "Bianchi");
        assertTrue(Screens.waitFor(() -> "Bianchi".equals(carla.get("last_name").getAsString())));
        edit(settings, R.id.change_username, R.id.save_user_name, new int[]{R.id.settings_username}, "carla.b");
        assertTrue(Screens.waitFor(() -> "carla.b".equals(carla.get("user_name").getAsString())));
        // An email change needs the current password in the second input next to the new address.
        edit(settings, R.id.change_email, R.id.save_email,
                new int[]{R.id.settings_email, R.id.settings_email_password}, "carla@bianchi.example", "carla-pass");
        assertTrue(Screens.waitFor(() -> "carla@bianchi.example".equals(carla.get("email").getAsString())));
    }

    /** Types a password change and saves it; returns the password error shown. */
    private static String changePassword(View settings, String current, String next) {
        settings.findViewById(R.id.change_password).performClick();
        ((EditText) settings.findViewById(R.id.settings_current_password)).setText(current);
        ((EditText) settings.findViewById(R.id.settings_new_password)).setText(next);
        settings.findViewById(R.id.save_password).performClick();
        Screens.settle();
        // The error is read right after settle, so it only covers checks done on the device. A
        // server-side error can arrive later, which is why the wrong-password test ignores this
        // value and polls instead.
        return ((TextView) settings.findViewById(R.id.settings_password_error)).getText().toString();
    }

    @Test
    public void settingsPasswordTakesEightToThirtyTwoCharacters() throws Exception {
        MainActivity activity = Screens.startMain();
        View settings = openSettings(activity);
        // "seven77" is 7 characters, one below the minimum of 8. The next string is 33 characters,
        // one above the maximum of 32, and triggers the longer_password message.
        assertEquals(activity.getString(R.string.shortly_password), changePassword(settings, "clay-pots-1", "seven77"));
        assertEquals(activity.getString(R.string.longer_password),
                changePassword(settings, "clay-pots-1", "thirty-three-characters-long-pwd!"));
    }

    @Test
    public void settingsShowsTheServersWrongPasswordError() throws Exception {
        MainActivity activity = Screens.startMain();
        View settings = openSettings(activity);
        changePassword(settings, "not-my-password", "new-password-1");
        // The current password is wrong but the new one is long enough. The error therefore comes
        // from the server's reply, and the test polls until that text appears.
        assertTrue(Screens.waitFor(() -> "Wrong password".equals(
                ((TextView) settings.findViewById(R.id.settings_password_error)).getText().toString())));
    }

    private static app.model2.User userOne() {
        try {
            // This is a synchronous call through the app's own API client. A null body would throw
            // NullPointerException here.
            return App.api.getUserById(1L).execute().body().getResult();
        } catch (java.io.IOException e) {
            // IOException is turned into an unchecked AssertionError so userOne can run inside
            // waitFor lambdas, which can't throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void guestProfileOpensItsLinks() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileFragment2 guest = (ProfileFragment2) openProfile(activity);
        // The rows under the guest screen are on the screen, the last one too.
        assertTrue(guest.requireView().findViewById(R.id.currency).getHeight() > 0);
        guest.requireView().findViewById(R.id.about).performClick();
        Screens.settle();
        // getNextStartedActivity removes the intent it returns. Each assertion therefore sees the
        // intent started by the click just before it.
        assertEquals("https://knitmart.example/about", shadowOf(activity).getNextStartedActivity().getDataString());
        guest.requireView().findViewById(R.id.start_selling).performClick();
        Screens.settle();
        assertEquals("https://play.google.com/store/apps/details?id=com.knitmart.management",
                shadowOf(activity).getNextStartedActivity().getDataString());
        installMailApp(activity);
        guest.requireView().findViewById(R.id.support).performClick();
        Screens.settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals("mailto:support@knitmart.example", started.getDataString());
    }

    /** A mail app that takes mailto: links (resolveActivity finds none on a bare device). */
    private static void installMailApp(MainActivity activity) throws Exception {
        // Android only delivers implicit intents to activities whose filter includes
        // CATEGORY_DEFAULT, so the filter needs it next to the SENDTO action and the mailto
        // scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("org.mail.example", "org.mail.example.Compose");
        // The activity must be registered with the shadow package manager before a filter can be
        // attached to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
    }

    @Test
    public void profileMenuOpensStartSellingAndSupport() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileMenuFragment menu = openMenu(activity);
        menu.requireView().findViewById(R.id.start_selling).performClick();
        Screens.settle();
        assertEquals("https://play.google.com/store/apps/details?id=com.knitmart.management",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Start selling needs no extra setup. Support is clicked only after the mail app exists,
        // otherwise no SENDTO intent would be recorded.
        installMailApp(activity);
        menu.requireView().findViewById(R.id.support).performClick();
        Screens.settle();
        assertEquals("mailto:support@knitmart.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ownProfileShowsHeaderAndPosts() throws Exception {
        MainActivity activity = Screens.startMain();
        // Carla's own posts are hers as a user (post 3), not a shop's. The settings test may have changed her email and name.
        Screens.signIn(server.store.find("users", 3L).get("email").getAsString(), "carla-pass");
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        RecyclerView list = profile.binding.list;
        // Both the view model's items and the adapter's count are checked. This makes sure the
        // posts have reached the RecyclerView as well as the LiveData.
        assertTrue(Screens.waitFor(() -> profile.viewModel.items.getValue() != null
                && !profile.viewModel.items.getValue().isEmpty() && list.getAdapter().getItemCount() > 0));
        assertTrue(profile.binding.titleText.getText().toString().startsWith("Carla "));
        assertEquals(Long.valueOf(3), profile.viewModel.items.getValue().get(0).id);
    }

    /**
     * JUnit makes this folder fresh for each test and deletes it afterwards. DeviceMedia uses it
     * as the device's media storage.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void settingsAvatarIsPickedInTheGalleryUploadedAndShown() throws Exception {
        // The check further down expects the uploaded bytes to equal this relative path. That
        // makes the gallery-to-server round trip checkable byte for byte.
        DeviceMedia.add(device.getRoot(), "Camera/me.jpg");
        MainActivity activity = Screens.startMain();
        View settings = openSettings(activity);
        // One tap picks the avatar and closes the gallery.
        DeviceMedia.tap(DeviceMedia.openGallery(activity, settings.findViewById(R.id.avatar)), 0);
        // Settings must still be the full-screen fragment, which shows the gallery closed itself
        // after the single tap.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof SettingsFragment);
        assertTrue(Screens.waitFor(() -> userOne().getAvatar() != null));
        String avatar = userOne().getAvatar();
        // The avatar URL points at the stub server, and the stream is closed by
        // try-with-resources.
        try (java.io.InputStream served = new java.net.URL(avatar).openStream()) {
            assertEquals("Camera/me.jpg", new String(served.readAllBytes()));
        }
        ImageView shown = ((SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)).requireView().findViewById(R.id.avatar);
        // The ImageView gets its drawable only after the new avatar has loaded.
        assertTrue(Screens.waitFor(() -> shown.getDrawable() != null));
    }

    /** A photo larger than users/images takes (10 MB) is refused: the failed upload dialog shows and the avatar stays. */
    @Test
    public void settingsShowsTheUploadDialogWhenTheServerRefusesTheAvatar() throws Exception {
        DeviceMedia.add(device.getRoot(), "Camera/huge.jpg");
        try (java.io.RandomAccessFile huge = new java.io.RandomAccessFile(new java.io.File(device.getRoot(), "Camera/huge.jpg"), "rw")) {
            // 10 << 20 is 10,485,760 bytes, so the file is 10,485,761 bytes: one byte over the
            // limit.
            huge.setLength((10 << 20) + 1);
        }
        MainActivity activity = Screens.startMain();
        View settings = openSettings(activity);
        // The avatar is read before the upload so the test can check that the refused upload left
        // it unchanged.
        String before = userOne().getAvatar();
        DeviceMedia.tap(DeviceMedia.openGallery(activity, settings.findViewById(R.id.avatar)), 0);
        // getLatestDialog is null until some dialog is shown, so the null check comes before
        // isShowing.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(activity.getString(R.string.failed_upload_image_reason_description),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(before, userOne().getAvatar());
    }

    @Test
    public void guestProfileMovesToTheOwnProfileOnSignIn() throws Exception {
        MainActivity activity = Screens.startMain();
        assertTrue(openProfile(activity) instanceof ProfileFragment2);
        Screens.signIn("ben@shop.example", "silver-2");
        // No click happens after sign-in: the open guest tab is expected to switch to
        // ProfileFragment by itself.
        assertTrue(Screens.waitFor(() -> MainActivityStartTest.shown(activity) instanceof ProfileFragment));
        // Exactly one ProfileFragment in the manager shows that the switch replaced the screen and
        // did not stack a second profile.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfileFragment).count());
    }

    /** A copy of carla's post by the user, dated at. */
    private static JsonObject postBy(long userId, String at) {
        // deepCopy leaves post 3 in the store untouched. Removing id keeps the copy from being
        // stored under post 3's id, and insert returns the stored row.
        JsonObject post = server.store.find("posts", 3L).deepCopy();
        post.remove("id");
        post.addProperty("user_id", userId);
        post.addProperty("created_at", at);
        return server.store.insert("posts", post);
    }

    private static long posts(ProfileFragment profile) {
        java.util.List<PostModel> items = profile.viewModel.items.getValue();
        // A null list, before the first load, counts as 0. Only items with a positive id are
        // counted.
        return items == null ? 0 : items.stream().filter(p -> p.id > 0).count();
    }

    @Test
    public void ownPostsPageAsTheGridScrolls() throws Exception {
        // 35 posts for user 2. The first wait expects 30 of them, which leaves 5 for the second
        // page.
        for (int i = 0; i < 35; i++) {
            postBy(2, "2026-01-01 00:00:00");
        }
        MainActivity activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        RecyclerView grid = profile.binding.list;
        assertTrue(Screens.waitFor(() -> posts(profile) == 30));
        // Robolectric gives a view no size on its own. Measuring and laying out the grid lets it
        // place rows, so scrolling to the last item can reach the end of the list.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // A second layout pass after scrollToPosition actually moves the grid. That lets the end
        // of the list be reached and the next page load, bringing the count from 30 to 35.
        grid.layout(0, 0, 1000, 2000);
        assertTrue(Screens.waitFor(() -> posts(profile) == 35));
    }

    @Test
    public void aPullAtTheTopReloadsTheOwnProfile() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("anna@shop.example", "clay-pots-1");
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        // Waiting for postDetail and then settling makes sure the first load has finished. Anna
        // has no posts yet.
        assertTrue(Screens.waitFor(() -> profile.viewModel.postDetail.getValue() != null));
        Screens.settle();
        assertEquals(0, posts(profile));
        // The post is added only after the load, so the profile can show it only if the pull
        // reloads from the server.
        postBy(1, "2026-03-01 00:00:00");
        UserScreenTest.pullToRefresh(profile.binding.refreshLayout);
        assertTrue(Screens.waitFor(() -> posts(profile) == 1));
    }

    /** Who (a user) or what (a shop) the first row of the list the profile's button opened shows. */
    private static Long firstRow(MainActivity activity, ProfileFragment profile, int button, boolean shop) {
        profile.requireView().findViewById(button).performClick();
        Screens.settle();
        SubscribersFragment list = (SubscribersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // ViewModelProvider with the fragment as owner returns the same UserListViewModel the
        // fragment uses. get(0) throws if the list has not loaded or is empty.
        app.model.SubscriberModel row = new ViewModelProvider(list).get(UserListViewModel.class).items.getValue().get(0);
        // Going back returns to the profile, so its other button can be clicked on the next call.
        activity.onBackPressed();
        Screens.settle();
        return shop ? row.shop.id : row.user.id;
    }

    @Test
    public void ownProfileOpensItsSubscribersAndSubscriptions() throws Exception {
        // Anna, user 1, subscribes to Carla. The subscriptions list is expected to start with shop
        // 1 and the subscribers list with user 1.
        UserScreenTest.annaSubscribesToCarla();
        MainActivity activity = Screens.startMain();
        Screens.signIn(server.store.find("users", 3L).get("email").getAsString(), "carla-pass");
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        assertTrue(Screens.waitFor(() -> profile.viewModel.postDetail.getValue() != null));
        assertEquals(Long.valueOf(1), firstRow(activity, profile, R.id.subscriptions, true));
        assertEquals(Long.valueOf(1), firstRow(activity, profile, R.id.subscribers, false));
    }

    @Test
    public void settingsTryAgainLoadsWhatFailedToLoad() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileMenuFragment menu = openMenu(activity);
        // The server has no anna for a while: her profile's request answers 404.
        JsonObject anna = server.store.table("users").remove(1L);
        View settings = openSettings(menu, activity);
        assertTrue(Screens.waitFor(() -> settings.findViewById(R.id.try_again).getVisibility() == View.VISIBLE));
        // After the failed load the form stays empty and only the try-again button is shown.
        assertEquals("", text(settings, R.id.settings_first_name));
        // The same row object is put back under id 1, so the retry finds Anna again.
        server.store.table("users").put(1L, anna);
        settings.findViewById(R.id.try_again).performClick();
        assertTrue(Screens.waitFor(() -> "Anna".equals(text(settings, R.id.settings_first_name))));
        // After a successful retry the button is hidden again with GONE.
        assertEquals(View.GONE, settings.findViewById(R.id.try_again).getVisibility());
    }
}
