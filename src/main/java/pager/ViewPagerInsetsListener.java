package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import viewcompat.a0_2;
import viewcompat.u_2;
import viewcompat.InsetsApplyListener;

public final class ViewPagerInsetsListener implements InsetsApplyListener {

    public final ViewPager pager;
    public final Rect insetsRect;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    @Override
    public final a0_2 onApplyWindowInsets(View view, a0_2 originalInsets) {
        // When h() is true the insets go back as is and no child is visited.
        a0_2 insets = u_2.p(view, originalInsets);
        if (insets.h()) {
            return insets;
        }
        // The rect is reused across calls, but all four sides are overwritten here first.
        Rect rect = insetsRect;
        rect.left = insets.d();
        rect.top = insets.f();
        rect.right = insets.e();
        rect.bottom = insets.c();
        int count = pager.getChildCount();
        // Keeps the smallest value reported by any child for each side.
        for (int i = 0; i < count; i++) {
            a0_2 child = u_2.e(pager.getChildAt(i), insets);
            rect.left = Math.min(child.d(), rect.left);
            rect.top = Math.min(child.f(), rect.top);
            rect.right = Math.min(child.e(), rect.right);
            rect.bottom = Math.min(child.c(), rect.bottom);
        }
        return insets.i(rect.left, rect.top, rect.right, rect.bottom);
    }
}
