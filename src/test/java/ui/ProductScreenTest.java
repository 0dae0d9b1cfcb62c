/*
 * Drives the product screen through the real activity: each test opens a product from the home tab
 * with the parent class's helpers, then checks the screen against the product's row in
 * server.store and follows taps into other screens and sheets. The first test covers the header
 * fields, the shop strip, the similar-products grid, the translation toggle, and navigation to
 * another product and to the shop. The other tests cover the full-screen media carousel, the offer
 * sheet's price and dismissal, and digit filtering in the offer price field. Expected values are
 * read from the store rather than hard-coded.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.R;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ProductDetailBinding3;
import app.databinding.TwoTextBinding;
import app.model.item.ProductModel;
import app.preview.ItemPreviewFragment;
import stubserver.Store;
import testing.Screens;

/** The product screen, reached by tapping a product tile on the home tab: detail, media carousel and offer price. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreenTest extends ProductScreens {
    @Test
    public void showsTheProductItsShopProductsAndSimilarOnesAndOpensShopProductAndTranslation() {
        // openProduct returns only once the shop products have loaded and the name is shown, so
        // the header and view-model reads below see loaded data.
        ProductFragment product = openProduct();
        JsonObject row = row(product);
        ProductDetailBinding3 header = header(product);
        assertEquals(Store.text(row, "name"), header.nameText.getText().toString());
        // The price is only required to contain the two-decimal value, so a currency sign or other
        // text around it still passes; a price of 12.5 must show "12.50". Locale.US keeps the
        // decimal separator a dot whatever the JVM's default locale is.
        assertTrue(header.priceText.getText().toString().contains(String.format(Locale.US, "%.2f", row.get("price").getAsDouble())));
        // The shop and category names are reached through the product row's foreign keys, so these
        // checks follow whatever rows the store holds.
        assertEquals(Store.text(server.store.find("shops", Store.number(row, "shop_id")), "name"), header.shopNameText.getText().toString());
        assertEquals("Category: " + Store.text(server.store.find("categories", Store.number(row, "category_id")), "name"),
                header.categoryText.getText().toString());
        // The shop's other products, in the strip under the header.
        List<ProductModel> shopProducts = product.viewModel.productState.getValue().shopProducts;
        // Without this check, the loop below would pass on an empty list and the tile click
        // further down would find no child.
        assertFalse(shopProducts.isEmpty());
        assertEquals(shopProducts.size(), header.shopProductsList.getAdapter().getItemCount());
        for (ProductModel other : shopProducts) assertEquals(Store.number(row, "shop_id"), other.shopId);
        // The grid of similar products under the header.
        assertTrue(Screens.waitFor(() -> product.viewModel.items.getValue().stream().anyMatch(p -> p.id != null && p.id > 0)));

        // Translation: the server's stored translation replaces the text, a second tap restores it.
        JsonObject translation = new JsonObject();
        translation.addProperty("text", Store.text(row, "description"));
        translation.addProperty("translation", "Translated: " + Store.text(row, "description"));
        // The translation must be in the store before the tap, and its text must equal the
        // description exactly for the lookup to match it.
        server.store.insert("translations", translation);
        tap(product, R.id.translate);
        // The translated text arrives asynchronously, hence the wait; the button label then
        // switches to the see-original string.
        assertTrue(Screens.waitFor(() -> header.descriptionText.getText().toString().startsWith("Translated: ")));
        assertEquals(activity.getString(R.string.see_original), header.translateText.getText().toString());
        tap(product, R.id.translate);
        // No wait here, so the original text must be restored by the tap itself.
        assertEquals(Store.text(row, "description"), header.descriptionText.getText().toString());

        // A tile of the shop's strip opens that product.
        header.shopProductsList.getChildAt(0).performClick();
        // Settling lets the fragment transaction commit before R.id.content is read.
        Screens.settle();
        ProductFragment other = (ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Comparing productId, not just the fragment type, proves that the first tile of the strip
        // opened its own product.
        assertEquals(shopProducts.get(0).id, other.viewModel.productId);

        // The shop row opens the shop.
        tap(other, R.id.header);
        Fragment shop = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shop instanceof ItemPreviewFragment);
    }

    @Test
    public void mediaOpensTheFullScreenCarouselAtThatPage() {
        ProductFragment product = openProduct();
        // Tapping the first media tile should open the carousel at page one.
        header(product).imageList.getChildAt(0).performClick();
        Screens.settle();
        CarouselFragment carousel = (CarouselFragment) fullScreen();
        int media = product.viewModel.productState.getValue().contents.size();
        assertEquals(media, carousel.binding.contentList.getAdapter().getItemCount());
        assertEquals(media, carousel.binding.progressBar.getMax());
        // Progress counts pages from 1, so the first page shows 1 out of the media count.
        assertEquals(1, carousel.binding.progressBar.getProgress());
    }

    @Test
    public void makeOfferShowsTheFormattedPriceAndItsTapClosesTheSheet() {
        ProductFragment product = openProduct();
        tap(product, R.id.make_offer);
        // The sheet is found by the tag it was shown with, its class's canonical name.
        OfferPriceDialog sheet = (OfferPriceDialog) activity.getSupportFragmentManager().findFragmentByTag(OfferPriceDialog.class.getCanonicalName());
        assertNotNull(sheet);
        TwoTextBinding binding = (TwoTextBinding) sheet.requireView().getTag(R.id.dataBinding);
        // The sheet repeats the header's price text exactly.
        assertEquals(header(product).priceText.getText().toString(), binding.secondText.getText().toString());

        binding.firstText.performClick();
        Screens.settle();
        // Either state counts as closed, whether the removal transaction is still running or has
        // finished.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    @Test
    public void theOfferPriceKeepsTheDigitsTypedAndDropsTheLetters() {
        ProductFragment product = openProduct();
        tap(product, R.id.make_offer);
        OfferPriceDialog sheet = (OfferPriceDialog) activity.getSupportFragmentManager().findFragmentByTag(OfferPriceDialog.class.getCanonicalName());
        android.widget.EditText price = sheet.requireView().findViewById(R.id.price);
        // Typing "1a2b3" leaves only the digits, "123".
        Screens.type(price, "1a2b3");
        assertEquals("123", price.getText().toString());
    }
}
