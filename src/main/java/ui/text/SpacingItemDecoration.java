/*
 * Adds 15dp horizontal gaps to RecyclerView items by layout position: position 0 gets none, odd
 * positions get a left gap, and later even positions get a right gap.
 */
package ui.text;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	@Override
	public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
		final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
		// 15dp is converted to pixels on every call; at density 3 this gives 45 pixels.
		final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, view.getResources().getDisplayMetrics());

		if (position == 0) {
			outRect.set(0, 0, 0, 0);
		}
		else if (position % 2 == 1) {
			outRect.left = spacing;
		}
		else {
			outRect.right = spacing;
		}
	}
}
