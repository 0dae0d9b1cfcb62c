/*
 * Gives LinearSmoothScroller a purely vertical scroll direction for a spanned grid. The direction
 * comes from how many rows separate the target item's row from the first visible row, each row
 * being cellHeight tall.
 */
package app.common;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.welsatec.marketplace.util.SpannedGridLayoutManager;

public final class GridSmoothScroller extends LinearSmoothScroller {
    public final SpannedGridLayoutManager layoutManager;

    public GridSmoothScroller(SpannedGridLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // For example, a target in row 7 with first visible row 3 and cellHeight 200 gives a
        // vector of (0, 800). A negative offset points upward.
        int rowOffset = layoutManager.getRowOf(targetPosition) - layoutManager.firstVisibleRow;
        return new PointF(0.0f, (float) (rowOffset * layoutManager.cellHeight));
    }
}
