/*
 * Writes emitted values into the shared SelectionViewModel. Kinds 0 and 1 both set selectedId from
 * a Long, and any other kind sets selectedProduct from a ProductModel. HomeFragment uses kind 0 to
 * copy its selectedProductId into the shared model.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.model.item.ProductModel;
import app.shared.SelectionViewModel;

public final class SelectionObserver implements Observer {
    public final SelectionViewModel viewModel;
    public final int kind;

    public SelectionObserver(SelectionViewModel selectionViewModel, int kind) {
        this.kind = kind;
        this.viewModel = selectionViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                viewModel.selectedId.setValue((Long) value);
                break;
            case 1:
                viewModel.selectedId.setValue((Long) value);
                break;
            default:
                viewModel.selectedProduct.setValue((ProductModel) value);
        }

    }
}
