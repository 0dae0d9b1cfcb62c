/*
 * Handles HomeFragment events by kind. Kind 0 shows ReportSentSnackbar whatever the value. Kind 1
 * bookmarks the emitted ProductModel by its id. Any other kind sends an OptionClick's position to
 * onItemClick(0, …). HomeFragment uses kind 0 for bookmarkResult, kind 1 for the shared
 * selectedProduct and kind 2 for optionClicks.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.model.item.ProductModel;
import androidx.appcompat.app.AppCompatActivity;
import ui.text.OptionClick;
import ui.text.ReportSentSnackbar;

public final class HomeEventObserver implements Observer {
    public final HomeFragment homeFragment;
    public final int kind;

    public HomeEventObserver(HomeFragment product, int kind) {
        this.kind = kind;
        this.homeFragment = product;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ReportSentSnackbar.show((AppCompatActivity) this.homeFragment.requireActivity());
                break;
            case 1:
                // The value must be a non-null ProductModel. A null value throws
                // NullPointerException when its id is read.
                this.homeFragment.homeViewModel.bookmarkById(((ProductModel) value).id);
                break;
            default:
                this.homeFragment.homeViewModel.onItemClick(0, ((OptionClick) value).position);
        }
    }
}
