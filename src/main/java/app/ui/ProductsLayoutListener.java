/*
 * One-shot global-layout listener: on the first layout after it is attached, it resumes playback
 * of the fragment's section at INITIAL_INDEX + 2, with no visibility check, and unregisters
 * itself.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ProductsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProductsFragment fragment;

    public ProductsLayoutListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        fragment.recyclerView.onItemVisible(ProductsFragment.INITIAL_INDEX + 2);
        fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
