package ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import java.util.List;


import app.databinding.ProductDetailBinding3;
import testing.Screens;
import testing.ServerTest;

/**
 * What the product screen's tests share: the stand-in server, and the product screen reached the way
 * a user reaches it, by tapping a product tile on the home tab.
 */
public abstract class ProductScreens extends ServerTest {
    MainActivity activity;

    /** Taps the first product tile of the home tab's shop row and waits for the product. */
    ProductFragment openProduct() {
        if (activity == null) activity = Screens.startMain();
        // The home rows are lists inside a list: lay them out until the tiles are there.
        assertTrue(waitLong(() -> {
            activity.getWindow().getDecorView().requestLayout();
            return activity.findViewById(R.id.open_product1) != null;
        }));
        activity.findViewById(R.id.open_product1).performClick();
        Screens.settle();
        ProductFragment product = (ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(waitLong(() -> product.viewModel.productState.getValue().shopProducts != null
                && header(product).nameText.getText().length() > 0));
        return product;
    }

    /** Screens.waitFor, for up to 20 seconds: the first start in a test JVM, or a busy machine, takes longer. */
    static boolean waitLong(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 4; i++) {
            if (Screens.waitFor(condition)) return true;
        }
        return false;
    }

    static ProductDetailBinding3 header(ProductFragment product) {
        View shop = product.requireView().findViewById(R.id.header);
        return shop == null ? null : (ProductDetailBinding3) ((View) shop.getParent()).getTag(R.id.dataBinding);
    }

    static void tap(ProductFragment product, int id) {
        product.requireView().findViewById(id).performClick();
        Screens.settle();
    }

    Fragment fullScreen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    static JsonObject row(ProductFragment product) {
        return server.store.find("products", product.viewModel.productId);
    }

    /** The bookmarked ids in Room, read off the main thread as Room requires. */
    static List<Long> bookmarks() throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> App.database.bookmarkDao().getAll()).get();
    }

    ViewGroup sheetOptions() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.options.OptionsDialog && f.getView() != null) {
                activity.getWindow().getDecorView().requestLayout();
                Screens.settle();
                return f.requireView().findViewById(R.id.optionList);
            }
        }
        return null;
    }
}
