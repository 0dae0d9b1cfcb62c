/*
 * Sets the grid span for each row of ProductFragment's two-column list. Position 0 takes the full
 * width. Each later position looks up the adapter's view type one place earlier, taking 2 spans
 * for types 1 and 2 and 1 span otherwise; for example, position 3 reads adapter item 2.
 */
package ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.holder.DiffAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiffAdapter adapter;

    public GridSpanSizeLookup(DiffAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        if (position == 0) return 2;
        final int viewType = adapter.getItemViewType(position-1);
        return (viewType == 1 || viewType == 2) ? 2 : 1;
    }
}
