/*
 * Sets row widths for the three-column liked grid: positions whose adapter view type is 1 or 2
 * span all three columns, and any other type takes one cell. Example: a type 0 item returns 1.
 */
package app.feed2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.holder.DiffAdapter;

public final class LikedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiffAdapter adapter;

    public LikedSpanSizeLookup(DiffAdapter diffAdapter) {
        this.adapter = diffAdapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position);
        if (itemViewType == 1 || itemViewType == 2) {
            return 3;
        }
        return 1;
    }
}
