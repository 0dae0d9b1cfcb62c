package app.imaging.util;

import app.cart.holder.DiffAdapter;

import com.welsatec.marketplace.util.SpannedGridLayoutManager;

/**
 * Hands the spanned grid the adapter whose view types decide each item's spans (kind 7: the
 * recommendation grid).
 */
public final class SpanSizeProvider implements SpannedGridLayoutManager.SpanSizeLookup {
    public final DiffAdapter adapter;
    public final int kind;

    public SpanSizeProvider(DiffAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
