package viewcompat;

import android.animation.ValueAnimator;
import android.view.View;

import g.v_2$c;
import viewcompat.z;

public final class InvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final z target;

    /**
     * The view argument is not stored; only target is kept.
     */
    public InvalidatingUpdateListener(z target, View view) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Redraws the parent of the target's container view on every frame.
        ((View) ((v_2$c) this.target).this$0.d.getParent()).invalidate();
    }
}
