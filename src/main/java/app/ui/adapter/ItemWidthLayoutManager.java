/*
 * Horizontal, non-reversed linear layout that sizes every child to the list width divided by 2.7,
 * so about 2.7 items fill the view.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemWidthLayoutManager extends LinearLayoutManager {
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // The width is truncated to int: a 1080-pixel-wide list gives 400-pixel items.
        lp.width = (int) (getWidth() / 2.7);
        return true;
    }

    public ItemWidthLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
