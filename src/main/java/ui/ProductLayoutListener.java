/*
 * One-shot layout listener for the product list. After the first layout it plays item 0 if the
 * current product has a non-null id. It then removes itself either way, so it fires at most once
 * per registration.
 */
package ui;

import android.view.ViewTreeObserver;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

public final class ProductLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProductFragment fragment;
    public final NestedVideoRecyclerView recyclerView;

    @Override
    public final void onGlobalLayout() {
        //play video first item
        if (fragment.viewModel.productState.getValue().id != null) recyclerView.playItem(0);
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public ProductLayoutListener(ProductFragment fragment, NestedVideoRecyclerView view) {
        this.fragment = fragment;
        this.recyclerView = view;
    }
}
