/*
 * Drives MainActivity's orders tab under Robolectric against a stub market server. Each test signs
 * a user in, resets that user's carts through App.api and starts the activity. It then taps
 * through the carts list, the cart screen, checkout and the orders list with its order detail.
 * Private helpers find the tab's lists, the full-screen fragment and exact texts by walking view
 * trees. Some tests read rows in server.store to check what reached the server, or replace a field
 * there to provoke an error answer and then put it back. Two @After methods clear the static
 * navigation stack and route cache and empty the stored orders after every test.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.MarketServer;
import testing.Screens;
import testing.ServerTest;

/** The orders tab: carts, checkout of a cart with its delivery price, orders and an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrdersTabTest extends ServerTest {
    /** The navigation stack and route queues are statics: leave none of this class's screens to the next test class. */
    @After
    public void clearNavigation() {
        app.navigation.NavigationStack.stack.clear();
        app.navigation.LiveDataCache.liveCache.clear();
    }

    /** Orders put in the store by one test don't reach the next. */
    @After
    public void forgetOrders() {
        // The predicate accepts every row, so the whole orders table is emptied. That includes
        // orders submitted by the checkout tests and the copies ordersWithOne inserts.
        server.store.remove("orders", o -> true);
    }

    @Test
    public void aGuestSeesTheGuestScreenAndSigningInBringsCartsAndOrders() throws Exception {
        // The first assertion expects the guest screen, CartOrderFragment, which offers a sign-in
        // button instead of the carts pager.
        MainActivity activity = Screens.startMain();
        activity.findViewById(R.id.orders).performClick();
        Screens.settle();
        assertEquals(CartOrderFragment.class, MainActivityStartTest.shown(activity).getClass());
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.sign_in).performClick();
        Screens.settle();
        // getNextStartedActivity returns the intent Robolectric recorded, so this checks only that
        // SignInActivity was requested; the sign-in itself then goes through Screens.signIn.
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Screens.signIn("carla@mail.example", "carla-pass");
        // After sign-in the same tab shows AuthCartOrderFragment, whose pager has the carts at
        // position 0 and the orders at position 1.
        assertEquals(AuthCartOrderFragment.class, MainActivityStartTest.shown(activity).getClass());
        TabLayout tabs = MainActivityStartTest.shown(activity).requireView().findViewById(R.id.tab_layout);
        assertEquals("Shopping cart", tabs.getTabAt(0).getText().toString());
        assertEquals("Orders", tabs.getTabAt(1).getText().toString());
        // Exactly one AuthCartOrderFragment may be attached, so signing in must not leave a second
        // copy in the fragment manager.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AuthCartOrderFragment).count());
    }

    @Test
    public void cartsListOneCartPerShopDeletesOneAndOpensTheOther() throws Exception {
        // Products 1, 2 and 4 make two carts: products 1 and 2 share a shop and product 4 is in
        // another. The first row shows product 4's shop and the second lists the vase.
        String token = signInWithCart("ben@shop.example", "silver-2", 1L, 2L, 4L);
        MainActivity activity = Screens.startMain();
        Fragment tab = openOrdersTab(activity);
        assertEquals(OrderListFragment.class, tab.getClass()); // signed in, the tab opens the carts and orders pager
        RecyclerView carts = cartList(tab);
        assertTrue(Screens.waitFor(() -> carts.getChildCount() == 2));
        assertEquals("Silver Lane", text(carts.getChildAt(0), "Silver Lane"));
        assertEquals("Bud vase", text(carts.getChildAt(1), "Bud vase"));

        // Deleting the first row removes product 4's cart. The API call that follows reads the
        // server, so the row count and the stored carts must agree at one.
        carts.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(Screens.waitFor(() -> carts.getChildCount() == 1));
        assertEquals(1, App.api.getCarts(token, null, null).execute().body().getResult().size());

        carts.getChildAt(0).findViewById(R.id.open_order).performClick();
        // The remaining cart holds products 1 and 2, hence two product rows in CartFragment, which
        // opens in the full_screen container over the tab.
        assertTrue(Screens.waitFor(() -> full(activity) instanceof CartFragment && cartProducts(activity).getChildCount() == 2));
        assertEquals("Clay Corner", text(full(activity).requireView(), "Clay Corner"));
    }

    @Test
    public void checkoutTakesTheDeliveryPriceIntoTheTotalAndSubmitsTheOrder() throws Exception {
        String token = signInWithCart("carla@mail.example", "carla-pass", 1L, 2L);
        // Counted before checkout so the later assertion compares against this baseline instead of
        // assuming the user has no orders.
        int ordersBefore = App.api.getOrders(token, null, null).execute().body().getResult().size();
        MainActivity activity = Screens.startMain();
        View cart = openCart(activity, count -> count == 2);

        // findViewById returns the first choose_option in the list's view tree, so the option
        // sheet opens for the first product row.
        cartProducts(activity).findViewById(R.id.choose_option).performClick();
        Screens.settle();
        // pick finds the sheet by this fragment tag, so the string must match the tag the cart
        // screen uses for the sheet.
        pick(activity, "app.ui.dialog.ProductOptionFragment", 1); // Sand, +2.00
        ((EditText) cart.findViewById(R.id.address)).setText("Hauptstr. 1");
        cart.findViewById(R.id.select_country).performClick();
        Screens.settle();
        pick(activity, "app.ui.dialog.CountryPickerFragment", 0); // Germany
        ((EditText) cart.findViewById(R.id.postal_code)).setText("10115");
        // The mug ships free at home; the vase pays Deutsche Post's 4.50 + 0.50 a piece.
        assertTrue(Screens.waitFor(() -> text(cart, "Deutsche Post") != null));
        // Worked numbers: one vase at 4.50 + 0.50 a piece makes €5.00 delivery, and €50.00 is the
        // total, so the products with the chosen option come to 45.00. Both must be exact, shown
        // TextView texts.
        assertEquals("€5.00", text(cart, "€5.00"));
        assertEquals("€50.00", text(cart, "€50.00"));

        cart.findViewById(R.id.checkout).performClick();
        // Either outcome counts as leaving the cart: the full-screen fragment removed, or kept but
        // hidden.
        assertTrue(Screens.waitFor(() -> full(activity) == null || full(activity).isHidden()));
        assertEquals(ordersBefore + 1, App.api.getOrders(token, null, null).execute().body().getResult().size());
        // The user's only cart was submitted, so the carts list of the tab shown again must drop
        // to zero rows.
        RecyclerView carts = cartList(MainActivityStartTest.shown(activity));
        assertTrue(Screens.waitFor(() -> carts.getChildCount() == 0));
    }

    /** Orders tab, home, a product, add to cart, the orders tab again, the cart, checkout: the carts list shows, not the product opened before. */
    @Test
    public void checkoutOfACartFilledOnAProductGoesBackToTheCarts() throws Exception {
        // No product ids, so the user starts with no carts; the only cart comes from the
        // add_to_cart tap on the product page.
        signInWithCart("carla@mail.example", "carla-pass");
        MainActivity activity = Screens.startMain();
        openOrdersTab(activity);
        activity.findViewById(R.id.home).performClick();
        Screens.settle();
        // open_product1 is searched in the activity's laid-out views, so each check first asks for
        // a new layout pass for content that arrived after the Home tap.
        assertTrue(Screens.waitFor(() -> {
            activity.getWindow().getDecorView().requestLayout();
            return activity.findViewById(R.id.open_product1) != null;
        }));
        activity.findViewById(R.id.open_product1).performClick();
        Screens.settle();
        ui.ProductFragment product = (ui.ProductFragment) MainActivityStartTest.shown(activity);
        // The add_to_cart tap waits until the product's shopProducts are loaded; the next wait
        // needs the view model to mark the product as added.
        assertTrue(Screens.waitFor(() -> product.viewModel.productState.getValue().shopProducts != null));
        product.requireView().findViewById(R.id.add_to_cart).performClick();
        assertTrue(Screens.waitFor(() -> product.viewModel.productState.getValue().isAddedToCart));

        // Back on the orders tab there is one cart with the one product added on the product page.
        View cart = openCart(activity, count -> count == 1);
        ((EditText) cart.findViewById(R.id.address)).setText("1 rue de Rivoli");
        cart.findViewById(R.id.select_country).performClick();
        Screens.settle();
        pick(activity, "app.ui.dialog.CountryPickerFragment", 1); // France: Silver Lane's La Poste
        ((EditText) cart.findViewById(R.id.postal_code)).setText("75001");
        assertTrue(Screens.waitFor(() -> text(cart, "La Poste") != null));
        cart.findViewById(R.id.checkout).performClick();
        assertTrue(Screens.waitFor(() -> full(activity) == null || full(activity).isHidden()));
        // After checkout the tab must return to OrderListFragment with the orders tab still
        // selected, not to the product page opened before.
        assertEquals(OrderListFragment.class, MainActivityStartTest.shown(activity).getClass());
        assertEquals(R.id.orders, activity.viewModel.selectedTab.get());
    }

    @Test
    public void aProgramsProductLinkOpenedWhileTheAppRunsKeepsItsCodeWhichTheCheckoutSendsAndForgets() throws Exception {
        // The sharing user signs in first, and its token is kept for joining program 1 and reading
        // the code; signInWithCart then switches to the buying user.
        Screens.signIn("ben@shop.example", "silver-2");
        String affiliate = App.authManager.currentUser.accessToken;
        App.api.joinAffiliateProgram(affiliate, 1L).execute();
        try {
            // The membership code read back from the server goes into the link's query string, so
            // the affiliate_members row can later be matched by it.
            String code = App.api.getUserAffiliatePrograms(affiliate, null).execute().body().getResult().get(0).getCode();
            signInWithCart("carla@mail.example", "carla-pass", 5L);
            // Carla, with the app open in the background, taps ben's share link of Clay Corner's salad bowl:
            // Android hands it to the activity its filter names.
            MainActivity activity = Screens.startMain();
            Intent link = Screens.link("https://shop.example/products/5?code=" + code);
            // The link must resolve to MainActivity, the activity already running, rather than to
            // a new screen class.
            assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
            Screens.openInBackgroundApp(link);
            assertTrue(Screens.waitFor(() -> MainActivityStartTest.shown(activity) instanceof ui.ProductFragment));
            // MainActivityStartTest.showing must report 1 for this activity once the product page
            // is shown.
            assertEquals(1, MainActivityStartTest.showing(activity));
            View cart = openCart(activity, count -> count == 1);
            ((EditText) cart.findViewById(R.id.address)).setText("Via Roma 2");
            cart.findViewById(R.id.select_country).performClick();
            Screens.settle();
            pick(activity, "app.ui.dialog.CountryPickerFragment", 2); // Italy: DHL Express, 12.00 + 2.00 a piece
            ((EditText) cart.findViewById(R.id.postal_code)).setText("00100");
            // Worked total: one salad bowl at 32.00 (the order detail test's 37.00 less 5.00
            // delivery) plus 12.00 + 2.00 delivery for one piece gives €46.00.
            assertTrue(Screens.waitFor(() -> text(cart, "€46.00") != null));

            cart.findViewById(R.id.checkout).performClick();
            assertTrue(Screens.waitFor(() -> full(activity) == null || full(activity).isHidden()));
            // The order holds ben's membership of the program.
            com.google.gson.JsonObject member = server.store.where("affiliate_members", m -> code.equals(m.get("code").getAsString())).get(0);
            // member is the row whose code the link carried; exactly one stored order must point
            // at its id through member_id.
            assertEquals(1, server.store.where("orders", o -> member.get("id").equals(o.get("member_id"))).size());
            // The app's local code for program 1 and product 5 must be gone after checkout. room
            // runs the DAO call on a separate thread and waits for it.
            assertNull(room(() -> App.database.affiliateProgramCodeDao().load(1L, java.util.List.of(5L))));
        } finally {
            // Runs even when an assertion fails, removing membership rows with user_id 2 so later
            // tests don't start with this program membership.
            server.store.remove("affiliate_members", m -> m.get("user_id").getAsLong() == 2);
        }
    }

    @Test
    public void quantityUpAndDownAndRemovingAProductChangeTheCartAndItsTotal() throws Exception {
        // Products 4 and 6, one piece each, total €90.00. One more necklace gives €145.00, so a
        // necklace costs 55.00 and the earrings 35.00; removing the earrings leaves €55.00.
        String token = signInWithCart("anna@shop.example", "clay-pots-1", 4L, 6L);
        MainActivity activity = Screens.startMain();
        View cart = openCart(activity, count -> count == 2);
        assertEquals("€90.00", text(cart, "€90.00"));

        // Rows are looked up again after each click, because a rebind may replace the views;
        // necklace is used only for the first tap.
        View necklace = row(cartProducts(activity), "Leaf necklace");
        necklace.findViewById(R.id.inc_pcs).performClick();
        Screens.settle();
        assertEquals("2", text(row(cartProducts(activity), "Leaf necklace"), "2"));
        assertEquals("€145.00", text(cart, "€145.00"));
        row(cartProducts(activity), "Leaf necklace").findViewById(R.id.dec_pcs).performClick();
        Screens.settle();
        assertEquals("€90.00", text(cart, "€90.00"));

        row(cartProducts(activity), "Hoop earrings").findViewById(R.id.delete).performClick();
        assertTrue(Screens.waitFor(() -> cartProducts(activity).getChildCount() == 1));
        assertEquals("€55.00", text(cart, "€55.00"));
        // On the server the user's single cart must now hold one product, matching the one row
        // left on screen.
        assertEquals(1, App.api.getCarts(token, null, null).execute().body().getResult().get(0).getCartProducts().size());
    }

    /** At 360x640 the cart of one product ends above the tab bar: its delete button lies clear of the Home tab, which opens the home page after back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCartOfOneProductEndsAboveTheTabBar() throws Exception {
        // This method's qualifiers replace the class's 400x2000 screen with a small phone screen
        // just for this test.
        signInWithCart("anna@shop.example", "clay-pots-1", 4L);
        MainActivity activity = Screens.startMain();
        openCart(activity, count -> count == 1);
        android.graphics.Rect delete = new android.graphics.Rect();
        android.graphics.Rect home = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, so both
        // assertions also require the delete button and the Home tab to be on screen.
        assertTrue(cartProducts(activity).getChildAt(0).findViewById(R.id.delete).getGlobalVisibleRect(delete));
        assertTrue(activity.findViewById(R.id.home).getGlobalVisibleRect(home));
        // Touching is allowed: the delete button's bottom may equal the tab bar's top.
        assertTrue(delete + " above " + home, delete.bottom <= home.top);

        // Back closes the cart first; only then is the Home tap checked to show ProductsFragment.
        activity.onBackPressed();
        Screens.settle();
        activity.findViewById(R.id.home).performClick();
        Screens.settle();
        assertEquals(app.ui.ProductsFragment.class, MainActivityStartTest.shown(activity).getClass());
    }

    @Test
    public void checkoutWithEmptyFieldsMarksThemAndSubmitsNothing() throws Exception {
        String token = signInWithCart("anna@shop.example", "clay-pots-1", 4L);
        MainActivity activity = Screens.startMain();
        View cart = openCart(activity, count -> count >= 1);

        // Address, postal code and country were never set, so checkout must show all three error
        // views, keep CartFragment open and create no order.
        cart.findViewById(R.id.checkout).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.address_error).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.postal_code_error).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.country_error).getVisibility());
        assertTrue(full(activity) instanceof CartFragment);
        assertEquals(0, App.api.getOrders(token, null, null).execute().body().getResult().size());
    }

    @Test
    public void aCountryTheShopDoesNotDeliverToShowsNoDeliveryPrice() throws Exception {
        // Product 6's shop ships only to France, per the comment below, so choosing Germany must
        // show no_delivery instead of a price.
        signInWithCart("anna@shop.example", "clay-pots-1", 6L);
        MainActivity activity = Screens.startMain();
        View cart = openCart(activity, count -> count >= 1);

        cart.findViewById(R.id.select_country).performClick();
        Screens.settle();
        pick(activity, "app.ui.dialog.CountryPickerFragment", 0); // Germany: Silver Lane ships to France only
        ((EditText) cart.findViewById(R.id.postal_code)).setText("10115");
        assertTrue(Screens.waitFor(() -> cart.findViewById(R.id.no_delivery).getVisibility() == View.VISIBLE));
    }

    @Test
    public void ordersListOpensTheOrderDetail() throws Exception {
        String token = signInWithCart("ben@shop.example", "silver-2", 5L);
        Long cartId = App.api.getCarts(token, null, null).execute().body().getResult().get(0).getId();
        // The order is created through the API, not the UI: it submits the cart with the same
        // address and postal code the UI tests use and one piece of product 5 as a JSON list.
        App.api.updateOrder(cartId, token, 1L, "Hauptstr. 1", "10115", null, null, "[{\"id\": 5, \"piece\": 1}]").execute();
        MainActivity activity = Screens.startMain();
        AuthCartOrderFragment tab = (AuthCartOrderFragment) openOrdersTab(activity);
        ((TabLayout) tab.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        Screens.settle();
        // The orders page is a child of the tab fragment, so it is looked up in the tab's child
        // fragment manager, not the activity's.
        OrdersFragment ordersPage = (OrdersFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrdersFragment).findFirst().get();
        // The orders page reuses the cart_list id for its list, so the same id finds both the
        // carts and the orders lists.
        RecyclerView orders = ordersPage.requireView().findViewById(R.id.cart_list);
        assertTrue(Screens.waitFor(() -> orders.getChildCount() == 1));

        orders.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> full(activity) instanceof OrderFragment && text(full(activity).requireView(), "Clay Corner") != null));
        View order = full(activity).requireView();
        assertEquals("Salad bowl", text(order, "Salad bowl"));
        assertEquals("€37.00", text(order, "€37.00")); // 32.00 and Deutsche Post's 5.00

        order.findViewById(R.id.open_dialogue).performClick();
        Screens.settle();
        // Each link in the detail opens a screen over the order; after back the same OrderFragment
        // must be shown again, not left hidden.
        assertTrue(full(activity) instanceof app.ui.screens.DialogListFragment);
        activity.onBackPressed();
        Screens.settle();
        assertTrue(full(activity) instanceof OrderFragment && !full(activity).isHidden());

        order.findViewById(R.id.open_shop).performClick();
        Screens.settle();
        // The shop link leads to a fragment whose class is compared by simple name only.
        assertEquals("ItemPreviewFragment", MainActivityStartTest.shown(activity).getClass().getSimpleName());
        activity.onBackPressed();
        Screens.settle();
        assertTrue(full(activity) instanceof OrderFragment && !full(activity).isHidden());

        RecyclerView products = order.findViewById(R.id.order_product_list);
        // Tapping the first product row of the order must open ProductFragment.
        products.getChildAt(0).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof ui.ProductFragment);
    }

    @Test
    public void aCartListThatFailsToLoadShowsARetryRow() throws Exception {
        String token = signInWithCart("ben@shop.example", "silver-2", 4L);
        // The cart's product list turns unreadable: users/carts answers error code 500 until it is back.
        com.google.gson.JsonObject row = server.store.find("carts", App.api.getCarts(token, null, null).execute().body().getResult().get(0).getId());
        // The original element is kept so it can be put back before the retry; the string "?"
        // stands in its place meanwhile.
        com.google.gson.JsonElement products = row.get("products");
        row.add("products", new com.google.gson.JsonPrimitive("?"));
        MainActivity activity = Screens.startMain();
        RecyclerView carts = cartList(openOrdersTab(activity));
        // The failure shows as a row inside the carts list, found by its try_again id.
        assertTrue(Screens.waitFor(() -> carts.findViewById(R.id.try_again) != null));

        row.add("products", products);
        carts.findViewById(R.id.try_again).performClick();
        // After the field is restored, the retry must reload the list to one cart row showing its
        // shop name.
        assertTrue(Screens.waitFor(() -> carts.getChildCount() == 1 && text(carts, "Silver Lane") != null));
    }

    @Test
    public void aDeliveryPriceThatFailsShowsTryAgain() throws Exception {
        signInWithCart("carla@mail.example", "carla-pass", 2L); // the vase, which pays for its delivery
        MainActivity activity = Screens.startMain();
        View cart = openCart(activity, count -> count == 1);
        // Clay Corner's delivery rules turn unreadable: deliveries answers error code 500 until they are back.
        java.util.List<com.google.gson.JsonObject> rules = server.store.where("delivery_rules", r -> r.get("shop_id").getAsLong() == 1L);
        // Saved in the same order as rules, so the restore loop below puts each price back on its
        // own rule.
        java.util.List<com.google.gson.JsonElement> prices = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject rule : rules) {
            prices.add(rule.get("price"));
            // An empty array replaces each price of that shop's rules.
            rule.add("price", new com.google.gson.JsonArray());
        }
        cart.findViewById(R.id.select_country).performClick();
        Screens.settle();
        pick(activity, "app.ui.dialog.CountryPickerFragment", 0); // Germany
        ((EditText) cart.findViewById(R.id.postal_code)).setText("10115");
        // try_calculate_again appears in the cart where the delivery price would be.
        assertTrue(Screens.waitFor(() -> cart.findViewById(R.id.try_calculate_again).getVisibility() == View.VISIBLE));

        for (int i = 0; i < rules.size(); i++) {
            rules.get(i).add("price", prices.get(i));
        }
        cart.findViewById(R.id.try_calculate_again).performClick();
        assertTrue(Screens.waitFor(() -> text(cart, "Deutsche Post") != null));
        // After a successful retry the button is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, cart.findViewById(R.id.try_calculate_again).getVisibility());
    }

    @Test
    public void anOrderThatFailsToLoadShowsTryAgain() throws Exception {
        // copies is 0, so the list holds only the one order ordersWithOne submits.
        RecyclerView orders = ordersWithOne("ben@shop.example", "silver-2", 0);
        // The list's context is the activity it was inflated in, so the cast gives the
        // MainActivity that full needs.
        MainActivity activity = (MainActivity) orders.getContext();
        assertTrue(Screens.waitFor(() -> orders.getChildCount() == 1));
        // Between the list and the tap the order's sum turns unreadable: users/orders/{id} answers error code 500.
        com.google.gson.JsonObject row = server.store.where("orders", o -> true).stream()
                .max(java.util.Comparator.comparingLong(o -> o.get("id").getAsLong())).get();
        // The largest id is the order ordersWithOne just made, because it empties the orders table
        // before submitting.
        com.google.gson.JsonElement sum = row.get("products_price");
        row.add("products_price", new com.google.gson.JsonArray());
        orders.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> full(activity) instanceof OrderFragment
                && full(activity).requireView().findViewById(R.id.try_again).getVisibility() == View.VISIBLE));
        View order = full(activity).requireView();

        // Restoring the sum before the tap lets the retry load the order and hide try_again.
        row.add("products_price", sum);
        order.findViewById(R.id.try_again).performClick();
        assertTrue(Screens.waitFor(() -> text(order, "Clay Corner") != null));
        assertEquals(View.GONE, order.findViewById(R.id.try_again).getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp") // a screen that shows less than a page
    public void ordersListTheNextPageOnScroll() throws Exception {
        // 35 copies plus the original make 36 orders. The first page shows 30, plus at most a
        // progress row, hence 30 to 31 items; after the scroll all 36 must be listed.
        RecyclerView orders = ordersWithOne("anna@shop.example", "clay-pots-1", 35);
        assertTrue(Screens.waitFor(() -> orders.getAdapter().getItemCount() >= 30));
        assertTrue(orders.getAdapter().getItemCount() <= 31); // one page of 30, and a progress row
        // Scrolling to the last adapter position, which is the progress row when one is shown, is
        // what asks for the next page.
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
        Screens.settle();
        assertTrue(Screens.waitFor(() -> orders.getAdapter().getItemCount() >= 36));
    }

    /** Orders one Clay Corner salad bowl for the user, with copies more orders like it in the server's store, and shows the orders page. */
    private static RecyclerView ordersWithOne(String email, String password, int copies) throws Exception {
        // Emptying the table first makes this user's new order the one with the largest id below.
        server.store.remove("orders", o -> true);
        String token = signInWithCart(email, password, 5L);
        Long cartId = App.api.getCarts(token, null, null).execute().body().getResult().get(0).getId();
        App.api.updateOrder(cartId, token, 1L, "Hauptstr. 1", "10115", null, null, "[{\"id\": 5, \"piece\": 1}]").execute();
        // Every copy is a deepCopy, so each inserted row is its own JsonObject rather than one
        // object shared by all of them.
        com.google.gson.JsonObject order = server.store.where("orders", o -> true).stream()
                .max(java.util.Comparator.comparingLong(o -> o.get("id").getAsLong())).get();
        for (int i = 0; i < copies; i++) {
            server.store.insert("orders", order.deepCopy());
        }
        MainActivity activity = Screens.startMain();
        AuthCartOrderFragment tab = (AuthCartOrderFragment) openOrdersTab(activity);
        ((TabLayout) tab.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        Screens.settle();
        OrdersFragment ordersPage = (OrdersFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrdersFragment).findFirst().get();
        return ordersPage.requireView().findViewById(R.id.cart_list);
    }

    /** Signs the user in, empties the user's carts and puts one piece of each product in them (one cart per shop). */
    private static String signInWithCart(String email, String password, Long... productIds) throws Exception {
        Screens.signIn(email, password);
        // Read after signIn, so the token belongs to the user just signed in, not to the user of
        // an earlier test.
        String token = App.authManager.currentUser.accessToken;
        // Every cart of the user is removed first, so carts left by earlier tests add no rows;
        // with no ids the user ends with no carts.
        for (app.model2.Cart cart : App.api.getCarts(token, null, null).execute().body().getResult()) {
            App.api.removeCart(cart.getId(), token).execute();
        }
        for (Long id : productIds) {
            // One call per id, each adding one piece; the tests expect products of the same shop
            // to land in one cart.
            App.api.addCartProduct(id, token).execute();
        }
        return token;
    }

    private static Fragment openOrdersTab(MainActivity activity) {
        // Returns the fragment shown after the tap without checking its type; callers assert or
        // cast it.
        activity.findViewById(R.id.orders).performClick();
        Screens.settle();
        return MainActivityStartTest.shown(activity);
    }

    /** Opens the orders tab's one cart and waits until the products it lists pass products; returns the cart's view. */
    private static View openCart(MainActivity activity, java.util.function.IntPredicate products) {
        // Requires exactly one cart row; products is tested against CartFragment's product row
        // count, so callers can wait for an exact count or for at least one.
        RecyclerView carts = cartList(openOrdersTab(activity));
        assertTrue(Screens.waitFor(() -> carts.getChildCount() == 1));
        carts.getChildAt(0).findViewById(R.id.open_order).performClick();
        assertTrue(Screens.waitFor(() -> full(activity) instanceof CartFragment && products.test(cartProducts(activity).getChildCount())));
        return full(activity).requireView();
    }

    private static RecyclerView cartList(Fragment tab) {
        return tab.requireView().findViewById(R.id.cart_list);
    }

    private static Fragment full(MainActivity activity) {
        // The cart, the order detail and the screens they open sit in the full_screen container;
        // the result is null when it holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    private static RecyclerView cartProducts(MainActivity activity) {
        // Fails when full returns null or a fragment without a view, so call it only after waiting
        // for the cart screen.
        return full(activity).requireView().findViewById(R.id.cart_product_list);
    }

    /** Runs a Room call off the main thread, as the app does. */
    private static <T> T room(java.util.concurrent.Callable<T> call) throws Exception {
        // get blocks the test thread until the call ends and wraps any failure of the call in an
        // ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void room(Runnable call) throws Exception {
        // The Runnable form waits the same way but returns nothing.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so a row scrolled off screen
        // isn't found; the result is null when no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row at position in the options sheet shown under tag. */
    private static void pick(MainActivity activity, String tag, int position) {
        // The rows are the first RecyclerView in the sheet's views, and position is a child index,
        // so the row must be laid out on screen.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        RecyclerView rows = find(sheet, RecyclerView.class);
        rows.getChildAt(position).performClick();
        Screens.settle();
    }

    /** The text if a TextView under view shows exactly it, else null. */
    private static String text(View view, String text) {
        // The whole text must match, and isShown excludes a view that is hidden itself or under a
        // hidden parent. Returning the text lets assertEquals compare it with itself, so only a
        // missing text makes the assertion fail.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return text;
        }
        // Depth-first: the first match in child order wins, so a repeated text always yields the
        // first shown copy.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself counts, so a list passed in is returned directly; otherwise the first
        // match in depth-first order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
