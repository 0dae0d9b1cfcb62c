package app.affiliate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.MarketServer;
import testing.Screens;

/** The profile tab: the own profile of a signed-in user, its menu and settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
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

    private static Fragment openProfile(MainActivity activity) {
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        return MainActivityStartTest.shown(activity);
    }

    /** Signs anna in, opens the profile tab and its menu through the settings button. */
    private static ProfileMenuFragment openMenu(MainActivity activity) throws Exception {
        Screens.signIn("anna@shop.example", "clay-pots-1");
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        profile.requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        return (ProfileMenuFragment) MainActivityStartTest.shown(activity);
    }

    @Test
    public void profileMenuShowsHeaderAndCopiesTheShareLink() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileMenuFragment menu = openMenu(activity);
        assertTrue(Screens.waitFor(() -> menu.menuModel.profile.getValue() != null));
        menu.requireView().findViewById(R.id.share_profile).performClick();
        Screens.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.shop.example/users/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void profileMenuOpensSettings() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileMenuFragment menu = openMenu(activity);
        menu.requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) instanceof SettingsFragment);
    }

    @Test
    public void guestProfileOpensItsLinks() throws Exception {
        MainActivity activity = Screens.startMain();
        ProfileFragment2 guest = (ProfileFragment2) openProfile(activity);
        guest.requireView().findViewById(R.id.about).performClick();
        Screens.settle();
        assertEquals("https://knitmart.example/about", shadowOf(activity).getNextStartedActivity().getDataString());
        guest.requireView().findViewById(R.id.start_selling).performClick();
        Screens.settle();
        assertEquals("https://play.google.com/store/apps/details?id=com.knitmart.management",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ownProfileShowsHeaderAndPosts() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.signIn("anna@shop.example", "clay-pots-1");
        ProfileFragment profile = (ProfileFragment) openProfile(activity);
        RecyclerView list = profile.binding.list;
        assertTrue(Screens.waitFor(() -> profile.viewModel.items.getValue() != null
                && !profile.viewModel.items.getValue().isEmpty() && list.getAdapter().getItemCount() > 0));
        assertEquals("Anna Potter", profile.binding.titleText.getText().toString());
        assertEquals(Long.valueOf(1), profile.viewModel.items.getValue().get(0).id);
    }
}
