package app.affiliate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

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

/** The affiliate programs, opened from the profile menu of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateProgramsTest {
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

    /** Signs carla in and opens the affiliate programs through the profile tab and its menu. */
    private static AffiliateProgramsFragment openPrograms(MainActivity activity) throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.affiliate_programs).performClick();
        Screens.settle();
        return (AffiliateProgramsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    @Test
    public void profileMenuOpensTheThreeTabs() throws Exception {
        MainActivity activity = Screens.startMain();
        AffiliateProgramsFragment programs = openPrograms(activity);
        com.google.android.material.tabs.TabLayout tabs = programs.requireView().findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
    }
}
