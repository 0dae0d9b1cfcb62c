package progress;

import android.animation.ValueAnimator;

/**
 * Drives one frame of the drawable: blends the ring colour, moves the arc, then redraws.
 */
public final class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final CircularProgressDrawable drawable;
	public final CircularProgressDrawable.Ring ring;

	public RingUpdateListener(CircularProgressDrawable drawable, CircularProgressDrawable.Ring ring) {
		this.drawable = drawable;
		this.ring = ring;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float interpolatedTime = (float) animation.getAnimatedValue();
		drawable.updateRingColor(interpolatedTime, ring);
		drawable.applyTransformation(interpolatedTime, ring, false);
		drawable.invalidateSelf();
	}
}
