/*
 * Callbacks for animation start, end and cancel; only cancel receives the view.
 */
package viewcompat;

import android.view.View;

public interface AnimatorCallbacks {
    void onAnimationStart();
    void onAnimationEnd();
    void onAnimationCancel(View view);
}
