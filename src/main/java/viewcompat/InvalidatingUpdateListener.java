package viewcompat;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class InvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewPropertyAnimatorUpdateListener target;
    public final View view;

    /**
     * The view is kept and handed to target on every update.
     */
    public InvalidatingUpdateListener(ViewPropertyAnimatorUpdateListener target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Redraws the parent of the target's container view on every frame.
        this.target.onAnimationUpdate(this.view);
    }
}
