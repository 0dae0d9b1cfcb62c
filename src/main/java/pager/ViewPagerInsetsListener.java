/*
 * Passes window insets from a pager to each of its children and returns the tightest system window
 * insets among them. The pager handles the insets first, then each child gets the same insets. The
 * per-side minimum replaces the system window insets in the result. The rect is a field reused on
 * every call.
 */
package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import viewcompat.InsetsApplyListener;

public final class ViewPagerInsetsListener implements InsetsApplyListener {

    public final ViewPager pager;
    public final Rect insetsRect;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat originalInsets) {
        // When isConsumed() is true the insets go back as is and no child is visited.
        WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view, originalInsets);
        if (insets.isConsumed()) {
            return insets;
        }
        // Starting from the pager's own insets means a side can only stay the same or shrink. For
        // example, left 24 with children reporting 24 and 0 ends as 0.
        Rect rect = insetsRect;
        rect.left = insets.getSystemWindowInsetLeft();
        rect.top = insets.getSystemWindowInsetTop();
        rect.right = insets.getSystemWindowInsetRight();
        rect.bottom = insets.getSystemWindowInsetBottom();
        int count = pager.getChildCount();
        // Keeps the smallest value reported by any child for each side.
        for (int i = 0; i < count; i++) {
            // Every child gets the full insets, not what an earlier child left.
            WindowInsetsCompat child = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets);
            rect.left = Math.min(child.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(child.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(child.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(child.getSystemWindowInsetBottom(), rect.bottom);
        }
        return insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
