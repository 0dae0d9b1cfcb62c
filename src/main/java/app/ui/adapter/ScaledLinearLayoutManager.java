/*
 * A horizontal LinearLayoutManager that sets each child's width from its own width whenever
 * RecyclerView checks layout params.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScaledLinearLayoutManager extends LinearLayoutManager {

    // each child takes 1/2.7 of the available size
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Example: a 1080-pixel-wide list gives 400; 1000 gives 370.37, truncated to 370; before
        // layout, a width of 0 gives 0.
        lp.width = (int) (getWidth() / 2.7);

        return true;
    }

    public ScaledLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

}
