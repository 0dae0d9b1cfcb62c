/*
 * Adapts a framework animator listener to AnimatorCallbacks, forwarding start, end and cancel and
 * dropping the Animator argument.
 */
package viewcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatorCallbacks callbacks;
    public final View view;

    public ViewAnimatorListener(AnimatorCallbacks callbacks, View view) {
        this.callbacks = callbacks;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        callbacks.onAnimationStart();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        callbacks.onAnimationEnd();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only cancel passes on the view that was stored at construction.
        callbacks.onAnimationCancel(view);
    }
}
