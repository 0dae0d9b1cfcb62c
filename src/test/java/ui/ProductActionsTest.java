/*
 * Checks the product screen's rating dialog, bookmark button and "more" sheet, using openProduct,
 * tap, fullScreen, header and sheetOptions from ProductScreens. Server replies arrive on other
 * threads, so each effect is polled with Screens.waitFor instead of being read after one settle.
 * The writes are confirmed in two places, once in the server's store and once in the screen's view
 * models. advanceClock moves the server's clock forward, and it is moved back in finally so that
 * later tests see the normal time.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ReviewFormBinding;
import app.rating.RatingDialog;
import stubserver.Store;
import testing.Screens;

/** The product screen's rating, bookmark and "more" sheet (copy link, report). */
@RunWith(RobolectricTestRunner.class)
public class ProductActionsTest extends ProductScreens {
    @Test
    public void ratingListsTheReviewsAndSendsANewOne() throws Exception {
        activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        ProductFragment product = openProduct();
        tap(product, R.id.rating);
        RatingDialog rating = (RatingDialog) fullScreen();
        ReviewFormBinding form = (ReviewFormBinding) rating.requireView().getTag(R.id.dataBinding);
        // canWrite turns true only after the server says this user may review the product, and the
        // add_comment button is tapped only after that.
        assertTrue(Screens.waitFor(() -> Boolean.TRUE.equals(rating.viewModel.canWrite.get())));

        rating.requireView().findViewById(R.id.add_comment).performClick();
        Screens.settle();
        form.input.setText("Fine silver.");
        form.ratingBar.setRating(4f);
        rating.requireView().findViewById(R.id.send).performClick();
        // Polls the store until it holds a review from user 2 on this product, with the given
        // stars and text.
        assertTrue(Screens.waitFor(() -> !server.store.where("reviews", r -> r.get("user_id").getAsLong() == 2
                && r.get("product_id").getAsLong() == product.viewModel.productId).isEmpty()));
        // This takes user 2's first review in the store and assumes it is the one just sent.
        JsonObject review = server.store.where("reviews", r -> r.get("user_id").getAsLong() == 2).get(0);
        assertEquals(4, review.get("stars").getAsInt());
        assertEquals("Fine silver.", Store.text(review, "review"));
        // The dialog's list reloads and shows the new review first.
        assertTrue(Screens.waitFor(() -> !rating.viewModel.items.getValue().isEmpty()
                && "Fine silver.".equals(rating.viewModel.items.getValue().get(0).comment)));
        // Back on the product, its header shows the server's new count and stars.
        java.util.List<JsonObject> reviews = server.store.where("reviews", r -> r.get("product_id").getAsLong() == product.viewModel.productId);
        // The expected header is built from the store. For example, two reviews with 4 and 5 stars
        // give the reviews string for 2 and a mean of 4.5.
        String count = activity.getString(R.string.reviews, reviews.size());
        float stars = (float) reviews.stream().mapToDouble(r -> r.get("stars").getAsDouble()).average().orElse(0);
        rating.requireView().findViewById(R.id.close).performClick();
        Screens.settle();
        assertTrue(Screens.waitFor(() -> {
            // A layout is requested on each poll before the header's text and rating bar are read.
            activity.getWindow().getDecorView().requestLayout();
            // The rating only has to come within 0.5 of the store's mean.
            return count.equals(header(product).reviewsText.getText().toString())
                    && Math.abs(header(product).ratingBar.getRating() - stars) < 0.5f;
        }));
    }

    @Test
    public void theReviewFormIsOfferedAlsoWhenTheTokenHasExpired() throws Exception {
        activity = Screens.startMain();
        Screens.signIn("ben@shop.example", "silver-2");
        ProductFragment product = openProduct();
        // Past the access token's 15 minutes: the review check meets 108, and is asked again with the refreshed token.
        server.advanceClock(Duration.ofMinutes(16));
        try {
            tap(product, R.id.rating);
            RatingDialog rating = (RatingDialog) fullScreen();
            assertTrue(Screens.waitFor(() -> Boolean.TRUE.equals(rating.viewModel.canWrite.get())));
        } finally {
            // Winds the clock back even when the assertion fails, so the offset does not leak into
            // other tests.
            server.advanceClock(Duration.ofMinutes(-16));
        }
    }

    @Test
    public void bookmarkTogglesTheProductInTheLocalBookmarks() throws Exception {
        // There is no sign-in here: bookmarks are kept locally and bookmarks() reads the saved
        // product ids.
        ProductFragment product = openProduct();
        tap(product, R.id.bookmark);
        assertTrue(Screens.waitFor(() -> product.viewModel.productState.getValue().isAddedToBookmark));
        assertTrue(bookmarks().contains(product.viewModel.productId));
        tap(product, R.id.bookmark);
        // A second tap reverses the first, and the id leaves the local store.
        assertTrue(Screens.waitFor(() -> !product.viewModel.productState.getValue().isAddedToBookmark));
        assertFalse(bookmarks().contains(product.viewModel.productId));
    }

    @Test
    public void moreCopiesTheLinkAndReportsTheProduct() throws Exception {
        activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        ProductFragment product = openProduct();
        tap(product, R.id.more_event);
        ViewGroup options = sheetOptions();
        // The sheet's first option copies the link and the second reports the product.
        assertEquals(activity.getString(R.string.copy_link), ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        Screens.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link that is copied is the API's product URL ending in the product id.
        assertEquals("https://api.shop.example/products/" + product.viewModel.productId,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(product, R.id.more_event);
        sheetOptions().getChildAt(1).performClick();
        // The sheet now lists the server's report reasons; the first is picked.
        assertTrue(Screens.waitFor(() -> {
            ViewGroup reasons = sheetOptions();
            return reasons != null && reasons.getChildCount() > 0 && "Spam".equals(((TextView) reasons.getChildAt(0)).getText().toString());
        }));
        sheetOptions().getChildAt(0).performClick();
        // Picking the first reason stores a report on this product with reason id 1.
        assertTrue(Screens.waitFor(() -> !server.store.where("reports", r -> "products".equals(Store.text(r, "target"))
                && r.get("target_id").getAsLong() == product.viewModel.productId && r.get("reason_id").getAsLong() == 1).isEmpty()));
    }
}
