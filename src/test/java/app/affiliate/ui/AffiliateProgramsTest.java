/*
 * Drives the affiliate programs screens end to end under Robolectric against the stub market
 * server from ServerTest. Each test starts MainActivity, signs a seeded user in, and reaches the
 * programs through the profile tab, its settings button and the affiliate programs entry. Tests
 * seed or change rows in server.store, click real views, and poll view model state with
 * Screens.waitFor until the server's answer is bound. Tests that add memberships, programs,
 * products or views remove them again in finally blocks. The After hook empties the static
 * navigation state between tests.
 */
package app.affiliate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.profile.HomeViewModel;
import app.profile.ShopStatisticsViewModel;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;

/** The affiliate programs, opened from the profile menu of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateProgramsTest extends ServerTest {
    /** The navigation stack is static: what these screens left on it must not reach the next test. */
    @After
    public void clearNavigation() {
        NavigationStack.stack.clear();
        // liveCache is reached through its class as well, so it is static too and is emptied for
        // the same reason.
        LiveDataCache.liveCache.clear();
    }

    /** Signs carla in and opens the affiliate programs through the profile tab and its menu. */
    private static AffiliateProgramsFragment openPrograms(MainActivity activity) throws Exception {
        Screens.signIn("carla@mail.example", "carla-pass");
        // A settle follows each click so the screen the click opens is in place before
        // shown(activity) looks up its views.
        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.settings).performClick();
        Screens.settle();
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.affiliate_programs).performClick();
        Screens.settle();
        // The programs screen is read back from the full_screen container; the cast fails if the
        // menu put anything else there.
        return (AffiliateProgramsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    /**
     * Walks the tree depth first and returns the first EditText in child order, the view itself
     * included, or null when there is none.
     */
    static View findText(View view) {
        if (view instanceof android.widget.EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View text = findText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same depth-first walk as findText, but returns the first RecyclerView found, or
     * null.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The row at position, laid out as the screen would show it. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at exactly 480 by 2000 px makes it bind holders for
        // the positions that fit. findViewHolderForAdapterPosition gives null for a position that
        // was not laid out, and reading itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileMenuOpensTheThreeTabs() throws Exception {
        MainActivity activity = Screens.startMain();
        AffiliateProgramsFragment programs = openPrograms(activity);
        com.google.android.material.tabs.TabLayout tabs = programs.requireView().findViewById(R.id.tab_layout);
        // The three tabs are reached by index in later tests: 0 is the available programs, 1 My
        // programs and 2 the statistics.
        assertEquals(3, tabs.getTabCount());
    }

    /**
     * Joins the first available program, finds it in My programs and opens its products there;
     * returns the products list once the shop's products are in.
     */
    private static RecyclerView openJoinedProgramProducts(MainActivity activity) throws Exception {
        AffiliateProgramsFragment programs = openPrograms(activity);
        // The child fragment at index 0 is taken as the available tab, and the one at index 1
        // further down as My programs.
        AvailableProgramsFragment available = (AvailableProgramsFragment) programs.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = available.binding.affiliateProgramList;
        // Waits until the first row is a program with a positive id, so the id captured next
        // belongs to a real program.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 0
                && available.binding.viewModel.items.getValue().get(0).id != null
                && available.binding.viewModel.items.getValue().get(0).id > 0));
        Long joined = available.binding.viewModel.items.getValue().get(0).id;
        // Open on an available program joins it; the wait below checks that the program leaves the
        // available list.
        row(list, 0).findViewById(R.id.affiliate_program_open).performClick();
        assertTrue(Screens.waitFor(() -> available.binding.viewModel.items.getValue().stream().noneMatch(p -> joined.equals(p.id))));
        MyProgramsFragment my = (MyProgramsFragment) programs.getChildFragmentManager().getFragments().get(1);
        // A ViewModelProvider on the My programs fragment returns the instance scoped to that
        // fragment, so the test reads the same items that tab holds.
        HomeViewModel joinedPrograms = new ViewModelProvider(my).get(HomeViewModel.class);
        assertTrue(Screens.waitFor(() -> joinedPrograms.items.getValue().stream().anyMatch(p -> joined.equals(p.id))));

        ((com.google.android.material.tabs.TabLayout) programs.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        Screens.settle();
        // The My programs list is found by type, through findList.
        RecyclerView myList = findList(my.requireView());
        // The joined program's position is looked up by id, since other joined programs may be
        // listed before it.
        int position = joinedPrograms.items.getValue().indexOf(joinedPrograms.items.getValue().stream()
                .filter(p -> joined.equals(p.id)).findFirst().get());
        row(myList, position).findViewById(R.id.affiliate_program_open).performClick();
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)
                instanceof AffiliateProductsFragment));
        // The program's shop's products, two to a row.
        RecyclerView products = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)
                .requireView().findViewById(R.id.product_list);
        // The expected count comes from the store: first the shop of the joined program, then that
        // shop's products. The first page holds at most 30, so for example 5 products give 5 rows
        // and 40 give 30.
        long shop = server.store.find("affiliate_programs", joined).get("shop_id").getAsLong();
        int count = server.store.where("products", p -> p.get("shop_id").getAsLong() == shop).size();
        assertTrue(Screens.waitFor(() -> products.getAdapter().getItemCount() == Math.min(count, 30)));
        return products;
    }

    @Test
    public void joinedProgramMovesToMyProgramsAndOpensItsProducts() throws Exception {
        openJoinedProgramProducts(Screens.startMain());
    }

    @Test
    public void twoJoinsShowTwoRowsInMyProgramsEachWithItsCode() throws Exception {
        // Starts with no memberships, so both seeded programs are available; the finally block
        // removes the memberships the two joins create.
        server.store.remove("affiliate_members", m -> true);
        try {
            AffiliateProgramsFragment programs = openPrograms(Screens.startMain());
            AvailableProgramsFragment available = (AvailableProgramsFragment) programs.getChildFragmentManager().getFragments().get(0);
            // Exactly two program ids must be listed before joining starts.
            assertTrue(Screens.waitFor(() -> programIds(available).size() == 2));
            MyProgramsFragment my = (MyProgramsFragment) programs.getChildFragmentManager().getFragments().get(1);
            HomeViewModel joined = new ViewModelProvider(my).get(HomeViewModel.class);
            // Clay Corner's program, then Silver Lane's.
            for (Long id : List.of(1L, 2L)) {
                // A row laid out here binds its listeners on the next pass of the main looper.
                row(available.binding.affiliateProgramList, programIds(available).indexOf(id));
                Screens.settle();
                // The index is looked up again after the settle, because the first join removes a
                // row and shifts the rows after it.
                row(available.binding.affiliateProgramList, programIds(available).indexOf(id)).findViewById(R.id.affiliate_program_open).performClick();
                // A join counts only once the program has left the available list and shows up in
                // My programs with a non-null code.
                assertTrue(Screens.waitFor(() -> !programIds(available).contains(id)
                        && joined.items.getValue().stream().anyMatch(p -> id.equals(p.id) && p.code != null)));
            }
            Screens.settle();
            // User 3's memberships are sorted by program id, highest first, so program 2 comes
            // before program 1. My programs must list exactly these rows in that order, each with
            // its own code.
            List<String> codes = server.store.where("affiliate_members", m -> m.get("user_id").getAsLong() == 3).stream()
                    .sorted(java.util.Comparator.comparingLong(m -> -m.get("program_id").getAsLong()))
                    .map(m -> m.get("code").getAsString()).collect(Collectors.toList());
            assertEquals(codes, joined.items.getValue().stream().map(p -> p.code).collect(Collectors.toList()));
        } finally {
            // Runs even when an assertion fails, so the memberships made here never reach another
            // test.
            server.store.remove("affiliate_members", m -> true);
        }
    }

    @Test
    public void programProductsShareTheProgramLinkAndOpenAProduct() throws Exception {
        MainActivity activity = Screens.startMain();
        RecyclerView products = openJoinedProgramProducts(activity);
        Fragment program = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        program.requireView().findViewById(R.id.affiliate_program_product_share).performClick();
        Screens.settle();
        // Robolectric records the chooser instead of showing it; the ACTION_SEND it wraps is read
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is built from user 3's first membership: the shop of its program, then
        // its code as the code query parameter.
        com.google.gson.JsonObject member = server.store.where("affiliate_members", m -> m.get("user_id").getAsLong() == 3).get(0);
        assertEquals("https://shop.example/shops/" + server.store.find("affiliate_programs", member.get("program_id").getAsLong()).get("shop_id")
                + "?code=" + member.get("code").getAsString(), send.getStringExtra(Intent.EXTRA_TEXT));

        // The first product row opens the product screen in the content container, not in
        // full_screen.
        row(products, 0).performClick();
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ui.ProductFragment));
    }

    @Test
    public void programProductsOfMoreThanAPageLoadTheNextPage() throws Exception {
        server.store.remove("affiliate_members", m -> true);
        // The first available program is Silver Lane's (program 2): 30 more of its products.
        for (int i = 0; i < 30; i++) {
            // Each pass deep-copies the first product of shop 2 and inserts the copy as a new row;
            // the finally block removes every product with an id above 12.
            server.store.insert("products", server.store.where("products", p -> p.get("shop_id").getAsLong() == 2).get(0).deepCopy());
        }
        try {
            MainActivity activity = Screens.startMain();
            RecyclerView products = openJoinedProgramProducts(activity);
            // The binding is read from the root view's dataBinding tag, and its view model is cast
            // to ProductListViewModel.
            app.profile.ProductListViewModel list = (app.profile.ProductListViewModel) ((app.databinding.GalleryBinding)
                    activity.getSupportFragmentManager().findFragmentById(R.id.full_screen).requireView().getTag(R.id.dataBinding)).viewModel;
            // With 30 copies added, the shop has more products than one page of 30, so the
            // remainder arrives only after scrolling to the end.
            int count = server.store.where("products", p -> p.get("shop_id").getAsLong() == 2).size();
            // Only positive ids are counted, so rows without a real id are left out of the tally.
            scrollToEndUntil(products, () -> list.items.getValue().stream().map(p -> p.id).filter(id -> id != null && id > 0)
                    .collect(Collectors.toList()), count);
        } finally {
            server.store.remove("products", p -> p.get("id").getAsLong() > 12);
            server.store.remove("affiliate_members", m -> true);
        }
    }

    @Test
    public void shareAProductOfAJoinedProgram() throws Exception {
        MainActivity activity = Screens.startMain();
        RecyclerView products = openJoinedProgramProducts(activity);
        // The share button on the first product row opens ShareProductFragment in full_screen.
        row(products, 0).findViewById(R.id.product_share).performClick();
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)
                instanceof ShareProductFragment));
        View share = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen).requireView();
        // The share screen's one editable text is found by walking its views; it must hold a
        // product link and a code query parameter.
        String text = ((android.widget.EditText) findText(share)).getText().toString();
        assertTrue(text, text.contains("https://shop.example/products/") && text.contains("?code="));

        // Share: the product's image (Glide) goes into the MediaStore and out with the text on ACTION_SEND.
        org.robolectric.Robolectric.setupContentProvider(testing.DeviceMedia.Provider.class, android.provider.MediaStore.AUTHORITY);
        share.findViewById(R.id.affiliate_program_product_share).performClick();
        // Polls with peek, which does not take the intent off the queue, so getNextStartedActivity
        // below still returns it.
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text sent must be exactly the text the share screen showed.
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        // After close the share screen may either be gone from full_screen or only hidden; the
        // wait accepts both.
        share.findViewById(R.id.affiliate_program_product_share_close).performClick();
        assertTrue(Screens.waitFor(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen)
                instanceof ShareProductFragment) || activity.getSupportFragmentManager().findFragmentById(R.id.full_screen).isHidden()));
    }

    /** The statistics tab, once the day's summary is in. */
    private static StatisticsFragment openStatistics(MainActivity activity) throws Exception {
        AffiliateProgramsFragment programs = openPrograms(activity);
        com.google.android.material.tabs.TabLayout tabs = programs.requireView().findViewById(R.id.tab_layout);
        // Tab index 2 is statistics; the fragment itself is then picked from the child fragments
        // by type, not by index.
        tabs.getTabAt(2).select();
        Screens.settle();
        StatisticsFragment statistics = (StatisticsFragment) programs.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StatisticsFragment).findFirst().get();
        // Ready only once the day's statistics object is set, not merely when the tab shows.
        assertTrue(Screens.waitFor(() -> days(statistics).statistics.get() != null));
        return statistics;
    }

    static ShopStatisticsViewModel days(StatisticsFragment statistics) {
        // The fragment is the owner, so every call returns the same instance for the same
        // fragment.
        return new ViewModelProvider(statistics).get(ShopStatisticsViewModel.class);
    }

    @Test
    public void statisticsTabShowsTheDaysSummary() throws Exception {
        ShopStatisticsViewModel day = days(openStatistics(Screens.startMain()));
        // Once the summary is in, the period label must be set and not empty.
        assertTrue(day.period.get() != null && !day.period.get().isEmpty());
    }

    /** Carla in the programs given (by id), with a fresh code each; returns the membership rows. */
    private static List<com.google.gson.JsonObject> joinAsCarla(List<Long> programIds) {
        // Earlier memberships are removed first, so the store holds only the ones inserted here; a
        // later call replaces them, as the try-again test does.
        server.store.remove("affiliate_members", m -> true);
        return programIds.stream().map(id -> {
            com.google.gson.JsonObject member = new com.google.gson.JsonObject();
            member.addProperty("user_id", 3);
            member.addProperty("program_id", id);
            // Each code is c followed by the program id, for example c2 for program 2.
            member.addProperty("code", "c" + id);
            member.addProperty("created_at", "2026-01-01 00:00:00");
            // The stored row that insert returns carries an id, which the statistics test uses as
            // member_id.
            return server.store.insert("affiliate_members", member);
        }).collect(Collectors.toList());
    }

    /** Adds 31 programs of Silver Lane (ids 3 to 33) for the test body, then takes them away again. */
    private static void withMorePrograms(ThrowingRunnable body) throws Exception {
        // Each pass inserts another copy of program 2.
        for (int i = 0; i < 31; i++) {
            server.store.insert("affiliate_programs", server.store.find("affiliate_programs", 2L).deepCopy());
        }
        try {
            body.run();
        } finally {
            // Runs even when the body throws, leaving only programs 1 and 2 and no memberships.
            server.store.remove("affiliate_programs", p -> p.get("id").getAsLong() > 2);
            server.store.remove("affiliate_members", m -> true);
        }
    }

    /**
     * Lets test bodies throw checked exceptions, which Runnable does not allow.
     */
    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Scrolls the list to its end and waits until the ids the view model holds are these many, none twice. */
    private static void scrollToEndUntil(RecyclerView list, java.util.function.Supplier<List<Long>> ids, int count) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Smooth scrolling animates on the main looper, so the looper is advanced by two seconds
        // for the scroll to reach the last position.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(Screens.waitFor(() -> ids.get().size() == count));
        // The distinct count fails when a page was appended twice, even if the plain size happened
        // to match.
        assertEquals(count, ids.get().stream().distinct().count());
    }

    @Test
    public void statisticsStepADayBackAndForthAndARowOpensItsShop() throws Exception {
        // A membership in program 2 only, with one view of product 4 at noon UTC yesterday, so
        // yesterday counts 1 view and today 0.
        com.google.gson.JsonObject member = joinAsCarla(List.of(2L)).get(0);
        com.google.gson.JsonObject view = new com.google.gson.JsonObject();
        view.add("member_id", member.get("id"));
        view.addProperty("product_id", 4);
        view.addProperty("created_at", java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(1) + " 12:00:00");
        server.store.insert("affiliate_views", view);
        try {
            MainActivity activity = Screens.startMain();
            StatisticsFragment statistics = openStatistics(activity);
            ShopStatisticsViewModel day = days(statistics);
            // Today's period label is kept, to check that stepping forward returns to it.
            String today = day.period.get();
            assertEquals(Long.valueOf(0), day.statistics.get().count);

            // Previous steps to yesterday: the count becomes 1 and the period label changes. Next
            // then steps back to today with 0.
            statistics.requireView().findViewById(R.id.affiliate_program_statistics_previous).performClick();
            assertTrue(Screens.waitFor(() -> day.statistics.get().count == 1L && !today.equals(day.period.get())));
            statistics.requireView().findViewById(R.id.affiliate_program_statistics_next).performClick();
            assertTrue(Screens.waitFor(() -> day.statistics.get().count == 0L && today.equals(day.period.get())));

            RecyclerView rows = statistics.requireView().findViewById(R.id.statistics_list);
            // One statistics row for the single program joined; its shop button opens the shop
            // preview in the content container.
            assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 1));
            row(rows, 0).findViewById(R.id.shop_open).performClick();
            assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content)
                    instanceof app.preview.ItemPreviewFragment));
        } finally {
            server.store.remove("affiliate_views", v -> true);
            server.store.remove("affiliate_members", m -> true);
        }
    }

    @Test
    public void aStatisticsDayThatFailsToLoadShowsTryAgainWhichLoadsIt() throws Exception {
        // Joins program 2 first, so the statistics tab opens on a day that loads.
        joinAsCarla(List.of(2L));
        try {
            StatisticsFragment statistics = openStatistics(Screens.startMain());
            ShopStatisticsViewModel day = days(statistics);
            RecyclerView rows = statistics.requireView().findViewById(R.id.statistics_list);
            // A membership of a program the server no longer has: the day's statistics fail (404).
            com.google.gson.JsonObject gone = joinAsCarla(List.of(2L, 99L)).get(1);
            statistics.requireView().findViewById(R.id.affiliate_program_statistics_previous).performClick();
            // The failed day shows a single row whose root has the try_again id, with the
            // try-again text in its first child.
            assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0).getId() == R.id.try_again));
            assertEquals(statistics.getString(R.string.try_again), ((TextView) ((android.view.ViewGroup) row(rows, 0)).getChildAt(0)).getText().toString());

            // The membership of program 99 is removed by comparing rows by reference with the one
            // insert returned, which leaves program 2 only, so the retry can load.
            server.store.remove("affiliate_members", m -> m == gone);
            // Clicking the row is the try-again action; the wait then expects one summary, with id
            // 2.
            row(rows, 0).performClick();
            assertTrue(Screens.waitFor(() -> ((List<?>) day.items.getValue()).size() == 1
                    && Long.valueOf(2).equals(((app.payment.PaymentSummary) ((List<?>) day.items.getValue()).get(0)).id)));
        } finally {
            server.store.remove("affiliate_members", m -> true);
        }
    }

    @Test
    public void statisticsOfMoreProgramsThanAPageLoadTheNextPage() throws Exception {
        withMorePrograms(() -> {
            // A member of all 33 programs: the first page brings 30 rows, and scrolling must bring
            // the other 3 with none repeated.
            joinAsCarla(java.util.stream.LongStream.rangeClosed(1, 33).boxed().collect(Collectors.toList()));
            StatisticsFragment statistics = openStatistics(Screens.startMain());
            ShopStatisticsViewModel day = days(statistics);
            java.util.function.Supplier<List<Long>> ids = () -> ((List<?>) day.items.getValue()).stream()
                    .map(r -> ((app.payment.PaymentSummary) r).id).filter(id -> id != null && id > 0).collect(Collectors.toList());
            assertTrue(Screens.waitFor(() -> ids.get().size() == 30));
            scrollToEndUntil(statistics.requireView().findViewById(R.id.statistics_list), ids, 33);
        });
    }

    @Test
    public void availableProgramsOfMoreThanAPageLoadTheNextPage() throws Exception {
        withMorePrograms(() -> {
            // With no memberships all 33 programs are available, 30 on the first page and 3 more
            // after scrolling.
            server.store.remove("affiliate_members", m -> true);
            AvailableProgramsFragment available = openAvailable(Screens.startMain());
            assertTrue(Screens.waitFor(() -> programIds(available).size() == 30));
            scrollToEndUntil(available.binding.affiliateProgramList, () -> programIds(available), 33);
        });
    }

    /** The available programs tab, once its first page is in. */
    private static AvailableProgramsFragment openAvailable(MainActivity activity) throws Exception {
        AvailableProgramsFragment available = (AvailableProgramsFragment) openPrograms(activity).getChildFragmentManager().getFragments().get(0);
        assertTrue(Screens.waitFor(() -> !programIds(available).isEmpty()));
        return available;
    }

    static List<Long> programIds(AvailableProgramsFragment available) {
        // Only positive ids are kept, so rows without a real program id are left out.
        return available.binding.viewModel.items.getValue().stream().map(p -> p.id)
                .filter(id -> id != null && id > 0).collect(Collectors.toList());
    }

    /** The options sheet's list while a sheet shows, else null. */
    static RecyclerView sheet(MainActivity activity) {
        // Takes the first attached DialogFragment that has a view and returns its optionList.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.optionList);
            }
        }
        return null;
    }

    /** The available programs tab of a user in no program yet, with both seeded programs listed. */
    private static AvailableProgramsFragment bothProgramsAvailable(MainActivity activity) throws Exception {
        server.store.remove("affiliate_members", m -> true);
        AvailableProgramsFragment available = openAvailable(activity);
        assertTrue(Screens.waitFor(() -> programIds(available).size() == 2));
        return available;
    }

    @Test
    public void aCategoryPickedNarrowsTheProgramsUntilItsChipIsRemoved() throws Exception {
        MainActivity activity = Screens.startMain();
        AvailableProgramsFragment available = bothProgramsAvailable(activity);
        View form = available.requireView();

        // The category field opens the options sheet; the wait needs the sheet attached and
        // showing options.
        form.findViewById(R.id.category).performClick();
        assertTrue(Screens.waitFor(() -> sheet(activity) != null && sheet(activity).getAdapter().getItemCount() > 0));
        // The index of an option name in the view model's filterItems is used as its row position
        // in the sheet.
        List<String> names = available.binding.viewModel.filterItems.getValue().stream().map(o -> o.value).collect(Collectors.toList());
        row(sheet(activity), names.indexOf("Jewellery")).performClick();
        // Picking a row closes the sheet, writes the category into the field and shows its remove
        // chip.
        assertTrue(Screens.waitFor(() -> sheet(activity) == null));
        assertEquals("Jewellery", ((TextView) form.findViewById(R.id.category)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.remove_category).getVisibility());
        form.findViewById(R.id.affiliate_program_search).performClick();
        // Searching with the category set keeps program 2 only.
        assertTrue(Screens.waitFor(() -> programIds(available).equals(List.of(2L))));

        // Removing the chip hides it and puts back the all-categories label; the next search lists
        // both programs again.
        form.findViewById(R.id.remove_category).performClick();
        Screens.settle();
        assertEquals(View.GONE, form.findViewById(R.id.remove_category).getVisibility());
        assertEquals(activity.getString(R.string.all_category), ((TextView) form.findViewById(R.id.category)).getText().toString());
        form.findViewById(R.id.affiliate_program_search).performClick();
        assertTrue(Screens.waitFor(() -> programIds(available).size() == 2));
    }

    /** The minimum percent takes a number only: the letters typed are dropped and the search runs on the digits. */
    @Test
    public void aLetterTypedIntoTheMinimumPercentIsDropped() throws Exception {
        MainActivity activity = Screens.startMain();
        AvailableProgramsFragment available = bothProgramsAvailable(activity);
        View form = available.requireView();
        form.findViewById(R.id.affiliate_program_search_bar).performClick();
        Screens.settle();
        // Typing ten12 leaves only 12, and a 12 percent minimum keeps program 2 only.
        Screens.type(available.binding.searchInput, "ten12");
        assertEquals("12", available.binding.searchInput.getText().toString());
        form.findViewById(R.id.affiliate_program_search).performClick();
        assertTrue(Screens.waitFor(() -> programIds(available).equals(List.of(2L))));
    }

    @Test
    public void aMinimumPercentAndACountryNarrowThePrograms() throws Exception {
        MainActivity activity = Screens.startMain();
        AvailableProgramsFragment available = bothProgramsAvailable(activity);
        View form = available.requireView();
        // The search fields start hidden, and the search bar click shows them.
        assertEquals(View.GONE, available.binding.searchLayout.getVisibility());
        form.findViewById(R.id.affiliate_program_search_bar).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, available.binding.searchLayout.getVisibility());

        available.binding.searchInput.setText("12");
        form.findViewById(R.id.affiliate_program_search).performClick();
        assertTrue(Screens.waitFor(() -> programIds(available).equals(List.of(2L))));

        // The percent is cleared, so only the country narrows the next search.
        available.binding.searchInput.setText("");
        form.findViewById(R.id.country).performClick();
        Screens.settle();
        // The country picker opens in full_screen rather than as a sheet, and lists three
        // countries.
        RecyclerView countries = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen).requireView().findViewById(R.id.optionList);
        assertTrue(Screens.waitFor(() -> countries.getAdapter().getItemCount() == 3));
        row(countries, 0).performClick();
        Screens.settle();
        assertEquals("Germany", ((TextView) form.findViewById(R.id.country)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.remove_country).getVisibility());
        form.findViewById(R.id.affiliate_program_search).performClick();
        // With Germany picked, only program 1 remains.
        assertTrue(Screens.waitFor(() -> programIds(available).equals(List.of(1L))));
    }

    @Test
    public void anAvailableProgramsRowOpensItsShopAndItsProductStripAProduct() throws Exception {
        MainActivity activity = Screens.startMain();
        RecyclerView list = openAvailable(activity).binding.affiliateProgramList;
        // Shop_open on the first row opens the shop preview in the content container; back returns
        // to the programs.
        row(list, 0).findViewById(R.id.shop_open).performClick();
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof app.preview.ItemPreviewFragment));
        activity.onBackPressed();
        Screens.settle();
        // Each program row holds its own product_list; its first child opens the product screen.
        RecyclerView strip = row(list, 0).findViewById(R.id.product_list);
        assertTrue(Screens.waitFor(() -> strip.getChildCount() > 0));
        strip.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ui.ProductFragment));
    }

    @Test
    public void theProgramsWebPageOpensInTheBrowser() throws Exception {
        MainActivity activity = Screens.startMain();
        // The page button starts an ACTION_VIEW intent whose data is the affiliate programs web
        // page.
        openAvailable(activity).requireView().findViewById(R.id.open_affiliate_program_page).performClick();
        Screens.settle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://marketplace.example/affiliate-programs", page.getDataString());
    }
}
