package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Counts the cycles and, at each repeat, starts the next arc from where the last one ended in the
 * next colour. After a restart shrink it goes back to a full 1332 ms cycle without the arrow.
 */
public final class RingAnimatorListener extends AnimatorListenerAdapter {

	public final CircularProgressDrawable drawable;
	public final CircularProgressDrawable.Ring ring;

	public RingAnimatorListener(CircularProgressDrawable drawable, CircularProgressDrawable.Ring ring) {
		this.drawable = drawable;
		this.ring = ring;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		drawable.groupRotationStart = 0;
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
		drawable.applyTransformation(1f, ring, true);
		ring.startTrimStart = ring.startTrim;
		ring.endTrimStart = ring.endTrim;
		ring.rotationStart = ring.rotation;
		ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
		if (drawable.restarting) {
			drawable.restarting = false;
			animation.cancel();
			animation.setDuration(1332);
			animation.start();
			ring.setShowArrow(false);
		} else {
			drawable.groupRotationStart = drawable.groupRotationStart + 1;
		}
	}
}
