/*
 * Reacts to ProductFragment's LiveData with one behaviour per kind set at construction. Kind 0
 * marks an added product as a favourite. Kind 1 copies a share link to the clipboard and confirms
 * with a snackbar. Any other kind shows the report-sent snackbar. Each value is cast to the type
 * its source emits.
 */
package ui;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.model.item.ProductModel;

import androidx.appcompat.app.AppCompatActivity;

import ui.text.CopiedSnackbar;
import ui.text.ReportSentSnackbar;

public final class ProductObserver implements Observer {
    public final ProductFragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                final ProductFragment fragment1 = fragment;
                final ProductModel product = (ProductModel) o;
                fragment1.viewModel.updateFavoriteFlag(product.id, true);
                break;
            case 1:
                final Fragment fragment2 = fragment;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, and the clip is plain
                // text labelled "URL".
                final java.lang.String url = (java.lang.String) o;
                int requestCode = ProductFragment.REQUEST_CODE;
                ((ClipboardManager) fragment2.getContext().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("URL", url));
                CopiedSnackbar.show((AppCompatActivity) fragment2.requireActivity());
                break;
            default:
                final Fragment fragment3 = fragment;
                final Boolean flag = (Boolean) o;
                int code = ProductFragment.REQUEST_CODE;
                // The Boolean value is never consulted, so every emission shows the snackbar.
                // requireActivity throws IllegalStateException when the fragment is not attached.
                ReportSentSnackbar.show((AppCompatActivity) fragment3.requireActivity());
                break;
        }
    }

    public ProductObserver(ProductFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
