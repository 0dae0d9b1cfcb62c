/*
 * Checks the add to cart button on the product screen for a signed-in user, for a guest, and after
 * a sign-in made while the product is open. State is checked in three places: the view model's
 * isAddedToCart flag, the server's carts table and the header button's text. Replies arrive on
 * server threads, so the checks poll with Screens.waitFor.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.fragment.CartFragment;
import testing.Screens;

/** Add to cart on the product screen: signed in, as a guest, and the check again after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductCartTest extends ProductScreens {
    @Test
    public void addToCartPutsTheProductInTheCartThenOpensTheCart() throws Exception {
        activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        ProductFragment product = openProduct();
        tap(product, R.id.add_to_cart);
        assertTrue(Screens.waitFor(() -> product.viewModel.productState.getValue().isAddedToCart));
        // Looks for user 3's cart containing this product. The comma after the id keeps product 1
        // from matching an entry for 12.
        assertEquals(1, server.store.where("carts", c -> c.get("user_id").getAsLong() == 3 && c.getAsJsonArray("products").toString()
                .contains("\"id\":" + product.viewModel.productId + ",")).size());
        assertEquals(activity.getString(R.string.go_to_cart), header(product).cartButton.getText().toString());

        // With the product already in the cart, the same button opens the cart in full_screen.
        tap(product, R.id.add_to_cart);
        assertTrue(fullScreen() instanceof CartFragment);
    }

    @Test
    public void aGuestIsSentToSignInByAddToCart() {
        ProductFragment product = openProduct();
        tap(product, R.id.add_to_cart);
        // A guest's tap starts the sign-in activity and leaves the cart flag false.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("SignInActivity"));
        assertFalse(product.viewModel.productState.getValue().isAddedToCart);
    }

    @Test
    public void signingInOnTheProductChecksTheCartAgain() throws Exception {
        ProductFragment product = openProduct();
        assertEquals(activity.getString(R.string.add_to_cart), header(product).cartButton.getText().toString());
        // Puts the product into this account's server cart directly through the API, before the
        // app signs in, so the screen still shows "add to cart".
        String token = App.api.signIn("anna@shop.example", "clay-pots-1").execute().body().getResult().getAccessToken();
        App.api.addCartProduct(product.viewModel.productId, token).execute();

        // The sign-in must lead the open product to ask about the cart again; otherwise the flag
        // and the button text stay as they were.
        Screens.signIn("anna@shop.example", "clay-pots-1");
        assertTrue(Screens.waitFor(() -> product.viewModel.productState.getValue().isAddedToCart));
        assertEquals(activity.getString(R.string.go_to_cart), header(product).cartButton.getText().toString());
    }
}
