/*
 * Sizes grid cells by adapter view type: on ShopPostsFragment's three-column grid, view types 1
 * and 2 span all 3 columns and every other type takes one.
 */
package app.feed2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.holder.DiffAdapter;

public final class ShopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiffAdapter adapter;

    public ShopSpanSizeLookup(DiffAdapter adapter) {
        this.adapter = adapter;
    }

    public final int getSpanSize(int position) {
        switch (adapter.getItemViewType(position)) {
            case 1:
            case 2:
                return 3;
            default:
                return 1;
        }
    }
}
