/*
 * Span lookup for a two-column grid. A position whose view type in the given adapter is 1 or 2
 * takes both columns, and every other position takes one. For example, types 0, 0 and 1 give spans
 * 1, 1 and 2.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.holder.DiffAdapter;

public final class HomeSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiffAdapter adapter;

    @Override
    public final int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        return viewType == 1 || viewType == 2 ? 2 : 1;
    }

    public HomeSpanLookup(DiffAdapter smallProductAdapter) {
        this.adapter = smallProductAdapter;
    }
}
