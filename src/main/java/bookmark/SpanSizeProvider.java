/*
 * Gives each grid cell its column span from the adapter's view type.
 */
package bookmark;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cart.holder.DiffAdapter;

public final class SpanSizeProvider
extends GridLayoutManager.SpanSizeLookup {
    public final DiffAdapter adapter;

    public SpanSizeProvider(DiffAdapter diffAdapter) {
        super();
        this.adapter = diffAdapter;
    }

    @Override
    public final int getSpanSize(int n) {
        // In the two-column grid of BookmarkFragment, a return of 2 fills the row and a return of
        // 1 takes half of it.
        n = this.adapter.getItemViewType(n);
        // view types 1 and 2 take the whole row
        if (n != 1 && n != 2) {
            return 1;
        }
        return 2;
    }
}
