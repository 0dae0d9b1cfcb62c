/*
 * Drives the filter form through a Robolectric-run MainActivity backed by the stub server that
 * ServerTest provides. Each test starts on the start page through HomeTabTest.startPage, opens the
 * form with openFilter, then fills fields or picks options from a sheet found through
 * ProductFeedTest's sheet helpers. It then calls apply, which presses apply and waits until the
 * feed in the content container holds an exact number of rows. Assertions read the feed's view
 * model, both its items and the query parameters it sent. texts is shared with the other test
 * classes to read a row's visible text.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;

/** The filter form, opened from the start page's search bar, and what its apply hands the feed. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest extends ServerTest {
    /** The navigation stack is static: leave none of this test's screens on it. */
    @After
    public void clearStack() {
        app.navigation.NavigationStack.stack.clear();
    }

    /** Opens the filter form from the start page. */
    static View openFilter(MainActivity activity) {
        // The search bar belongs to whichever fragment MainActivityStartTest.shown returns, so the
        // activity must already be on the start page when this is called.
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.search).performClick();
        Screens.settle();
        // The form is looked up in the full-screen container, not in the content container where
        // apply later finds the feed.
        Fragment filter = activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        // A null lookup also fails this check, so a click that opened nothing stops the test here
        // rather than with an exception in requireView.
        assertTrue(filter instanceof FilterFragment);
        return filter.requireView();
    }

    /** The form's fields in layout order: 0 query, 2 price from, 4 price to. */
    static EditText field(View form, int index) {
        // Indexes the first child of the form's root, then a child of that column; positions 1 and
        // 3 hold the price labels, as thePriceLabelsNameTheCurrencyPicked reads them, so any
        // reordering of the column shifts every caller's index.
        return (EditText) ((ViewGroup) ((ViewGroup) form).getChildAt(0)).getChildAt(index);
    }

    /** Applies the form and returns the feed it opens, once its rows have loaded. */
    static HomeFragment apply(MainActivity activity, View form, int rows) {
        // Apply swaps the full-screen form out for a feed in the content container, which is why
        // the lookup below uses a different container id.
        form.findViewById(R.id.apply).performClick();
        Screens.settle();
        HomeFragment feed = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The row count must match exactly, so a filter that keeps too many or too few products
        // makes the wait fail rather than pass early.
        assertTrue(Screens.waitFor(() -> feed.homeViewModel.items.getValue().size() == rows));
        return feed;
    }

    @Test
    public void queryPriceAndFreeDomesticDeliveryNarrowTheFeed() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        field(form, 0).setText("bracelet");
        // Only the upper price bound is set; index 2, the lower bound, stays empty.
        field(form, 4).setText("50");
        // A single click turns the free domestic delivery option on; a second click would turn it
        // off again.
        form.findViewById(R.id.free_domestic_delivery).performClick();
        HomeFragment feed = apply(activity, form, 1);
        // Query, upper price and delivery together leave exactly one row, and it must be product
        // 11.
        assertEquals(Long.valueOf(11), feed.homeViewModel.items.getValue().get(0).id);
    }

    @Test
    public void theCategorySheetDrillsDownToTheCategoryPicked() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        // The category sheet's top level has three options; the wait also covers the sheet
        // opening.
        form.findViewById(R.id.category).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) != null && ProductFeedTest.sheetList(activity).getChildCount() == 3));
        // Picking index 2 does not close the sheet; the same list is refilled with that category's
        // four children.
        ProductFeedTest.option(activity, 2).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity).getChildCount() == 4));
        ProductFeedTest.option(activity, 2).performClick();
        // The sheet is gone once the second pick lands on a category with no further level, so
        // sheetList finds no dialog view.
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        HomeFragment feed = apply(activity, form, 3);
        // Of the three rows left, the third is checked for the expected category id.
        assertEquals(Long.valueOf(59), feed.homeViewModel.items.getValue().get(2).categoryId);
    }

    @Test
    public void aCountryPickedNarrowsTheFeedToItsShops() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        form.findViewById(R.id.country).performClick();
        // The second country option is picked; settling lets the pick reach the form before apply
        // reads it.
        ProductFeedTest.option(activity, 1).performClick();
        Screens.settle();
        HomeFragment feed = apply(activity, form, 9);
        // Every one of the nine rows must carry shop 2, so the country is checked through the shop
        // a product belongs to.
        for (app.model.item.ProductModel product : feed.homeViewModel.items.getValue()) {
            assertEquals(Long.valueOf(2), product.shopId);
        }
    }

    @Test
    public void handmadeAndFreeWorldwideNarrowTheFeedAndARemovedCountryIsNotSent() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        form.findViewById(R.id.handmade).performClick();
        form.findViewById(R.id.free_worldwide_delivery).performClick();
        // Germany (Clay Corner's country) picked, then removed again.
        form.findViewById(R.id.country).performClick();
        ProductFeedTest.option(activity, 0).performClick();
        Screens.settle();
        // Removing the country after picking it must clear it entirely from what apply sends, not
        // just from the screen.
        form.findViewById(R.id.remove_country).performClick();
        HomeFragment feed = apply(activity, form, 1);
        assertEquals(Long.valueOf(3), feed.homeViewModel.items.getValue().get(0).id);
        // The key must be absent from the sent parameters, not merely empty, for get to return
        // null.
        assertEquals(null, feed.homeViewModel.queryParams.get("country_id"));
    }

    /** The texts of a row's TextViews, joined. */
    static String texts(View view) {
        // Walks the view tree depth first: a TextView gives its text plus a bar, a ViewGroup gives
        // its children's results in child order, and any other view gives an empty string. A row
        // with a name "Ring" and a price "€5.00" gives "Ring|€5.00|".
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aCurrencyPickedConvertsTheFeedsPrices() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        form.findViewById(R.id.select_currency).performClick();
        // The third currency option takes effect app-wide at once; the assertion below reads it
        // from App.currencyManager before apply is pressed.
        ProductFeedTest.option(activity, 2).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        assertEquals("GBP", App.currencyManager.getCurrency().code);

        HomeFragment feed = apply(activity, form, 12);
        // The feed's request carries the picked currency code, so the server is asked for prices
        // in it.
        assertEquals("GBP", feed.homeViewModel.queryParams.get("currency_code"));
        // Rows must be laid out before their text can be read; the items list alone can be full
        // while no child view exists yet.
        assertTrue(Screens.waitFor(() -> feed.recyclerView.getChildCount() > 0));
        assertTrue(texts(ProductFeedTest.row(feed, 0)).contains("£51.52"));
    }

    /** The price labels name no currency until one is picked, then name it once. */
    @Test
    public void thePriceLabelsNameTheCurrencyPicked() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        ViewGroup column = (ViewGroup) ((ViewGroup) form).getChildAt(0);
        // Labels sit at column positions 1 and 3, between the fields; with no currency picked each
        // reads only its plain wording.
        assertEquals("Price from|Price to|", texts(column.getChildAt(1)) + texts(column.getChildAt(3)));
        form.findViewById(R.id.select_currency).performClick();
        ProductFeedTest.option(activity, 1).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        // After the Euro pick each label gains the currency name after a comma, exactly once.
        assertEquals("Price from, Euro|Price to, Euro|", texts(column.getChildAt(1)) + texts(column.getChildAt(3)));
    }

    /** The filter hides its currency row once one is picked; the next pick is the profile tab's, and it converts from the picked rates too. */
    @Test
    public void aSecondCurrencyPickedOnTheProfileConvertsFromItsRates() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        form.findViewById(R.id.select_currency).performClick();
        ProductFeedTest.option(activity, 0).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        // Back closes the form, which hides its currency row; the second pick is then made on the
        // profile tab.
        activity.onBackPressed();
        Screens.settle();

        activity.findViewById(R.id.profile).performClick();
        Screens.settle();
        // The profile screen's currency row opens the same kind of option sheet, so option and
        // sheetList work on it too.
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.currency).performClick();
        ProductFeedTest.option(activity, 2).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        activity.findViewById(R.id.home).performClick();
        Screens.settle();

        // A fresh form is opened and applied; the feed must still show twelve rows in the currency
        // chosen on the profile.
        HomeFragment feed = apply(activity, openFilter(activity), 12);
        assertTrue(Screens.waitFor(() -> feed.recyclerView.getChildCount() > 0));
        // The row's full text is the failure message, so a wrong price shows what was actually
        // displayed.
        assertTrue(texts(ProductFeedTest.row(feed, 0)), texts(ProductFeedTest.row(feed, 0)).contains("£51.52"));
    }

    /** The price fields take a number only: a letter typed is dropped, so a currency picked converts the price typed. */
    @Test
    public void aLetterTypedIntoThePricesIsDroppedAndACurrencyPickConvertsThem() {
        MainActivity activity = HomeTabTest.startPage();
        View form = openFilter(activity);
        // The letter after each digit is dropped as it is typed, leaving "2" and "4".
        Screens.type(field(form, 2), "2x");
        Screens.type(field(form, 4), "4x");
        assertEquals("4", field(form, 4).getText().toString());
        form.findViewById(R.id.select_currency).performClick();
        ProductFeedTest.option(activity, 0).performClick();
        assertTrue(Screens.waitFor(() -> ProductFeedTest.sheetList(activity) == null));
        // Picking a currency rewrites each typed price with two decimals, "2" becoming "2.00".
        assertEquals("2.00", field(form, 2).getText().toString());
        assertEquals("4.00", field(form, 4).getText().toString());
    }
}
