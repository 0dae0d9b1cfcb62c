/*
 * Lays items out horizontally and forces each item's width to a fixed share of the visible width.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenteredLayoutManager extends LinearLayoutManager {
    public CenteredLayoutManager(final Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Size each item so that about 2.7 items fit across the layout
        int width = (int) (getWidth() / 2.7);
        // A 1000 px wide layout gives 1000 / 2.7 = 370.37, which is truncated to 370. Before the
        // first layout getWidth returns 0, so items get width 0.
        lp.width = width;
        // Returning true accepts every item's params as they now stand.
        return true;
    }
}
