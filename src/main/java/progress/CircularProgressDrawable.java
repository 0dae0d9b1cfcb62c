/*
 * Draws an indeterminate progress arc that grows, shrinks and spins, with an optional arrow head
 * at its end. A ValueAnimator runs 0 to 1 repeatedly and passes this drawable and its Ring to
 * RingUpdateListener and RingAnimatorListener. applyTransformation turns an interpolated time into
 * trims and rotations stored on the Ring and in groupRotation. draw converts those values into
 * canvas angles. start either shrinks a visible arc over 666 ms or begins a fresh 1332 ms cycle
 * from zero. stop clears all state.
 */
package progress;



import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A circular progress indicator drawable.
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {

	public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
	public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR =
			new FastOutSlowInInterpolator();

	/**
	 * The Ring is the only holder of drawing state. The animation code writes it and draw reads
	 * it.
	 */
	public final Ring ring;
	public Resources resources;
	public ValueAnimator animator;
	/**
	 * groupRotation is in degrees and rotates the whole canvas in draw.
	 */
	public float groupRotation;
	public float groupRotationStart;

	/**
	 * When true, applyTransformation runs the shrink branch instead of the grow-and-shrink sweep.
	 */
	public boolean restarting;

	// Default arc color
	public static final int[] DEFAULT_COLORS = new int[]{0xFF000000};

	public CircularProgressDrawable(Context context) {
		Objects.requireNonNull(context);
		resources = context.getResources();

		ring = new Ring();
		// colors must be assigned before setColorIndex, because setColorIndex reads colors[index].
		ring.colors = DEFAULT_COLORS;
		ring.setColorIndex(0);
		ring.strokeWidth = 2.5f;
		ring.paint.setStrokeWidth(ring.strokeWidth);

		invalidateSelf();

		final Ring ring = this.ring;
		// With linear interpolation over 0 to 1, the value passed on is simply the fraction of the
		// current cycle.
		ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
		animator.addUpdateListener(new RingUpdateListener(this, ring));
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new RingAnimatorListener(this, ring));
		this.animator = animator;
	}

	public final void applyTransformation(final float interpolatedTime, final Ring ring,
							 final boolean lastFrame) {
		// The shrink pass blends colors and pulls the start trim up to 0.01 below the end trim.
		if (restarting) {
			updateRingColor(interpolatedTime, ring);

			// Shrink the arc while rotating on to the next 0.8 step.
			float targetRotation = (float) (Math.floor(ring.rotationStart / 0.8f)
					+ 1);
			final float startTrim = ring.startTrimStart;
			final float endTrim = ring.endTrimStart;

			// For example, with start 0.1, end 0.5 and t 0.5, startTrim is 0.1 + 0.39 × 0.5 =
			// 0.295.
			ring.startTrim = startTrim + ((endTrim - 0.01f - startTrim) * interpolatedTime);
			ring.endTrim = endTrim;
			ring.rotation = ((
					targetRotation - ring.rotationStart) * interpolatedTime + ring.rotationStart);
		} else if (interpolatedTime != 1.0f || lastFrame) {
			// Adjust the end trim to create the sweep that gets bigger in the first half,
			// then gets smaller in the second.
			final float startingRotation = ring.rotationStart;
			final float startTrim;
			final float endTrim;
			// In the first half the start stays fixed while the end eases out. At t 0.5 the end is
			// start + 0.8.
			if (interpolatedTime < 0.5f) {
				final float scaledTime = interpolatedTime / 0.5f;
				startTrim = ring.startTrimStart;
				endTrim = startTrim + (0.79f
						* FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(scaledTime)) + 0.01f;
			} else {
				final float scaledTime = (interpolatedTime - 0.5f) / 0.5f;
				endTrim = ring.startTrimStart + 0.79f;
				startTrim = endTrim - ((0.79f
						* (1.0f - FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(scaledTime)))
						+ 0.01f);
			}

			ring.startTrim = startTrim;
			ring.endTrim = endTrim;

			// Update the rotation offset
			final float newRotation = ((0.20999998f * interpolatedTime) + startingRotation);
			ring.rotation = newRotation;

			// Update the overall rotation
			final float groupRotation = ((interpolatedTime + groupRotationStart) * 216.0f);
			this.groupRotation = (groupRotation);
		}
	}

	public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth,
						   float arrowHeight) {
		final Ring ring = this.ring;
		// Sizes are in dp and become pixels. A stroke of 3 at density 2 becomes 6 px.
		final float screenDensity = resources.getDisplayMetrics().density;

		ring.strokeWidth = (strokeWidth * screenDensity);
		ring.paint.setStrokeWidth(ring.strokeWidth);
		ring.centerRadius = (centerRadius * screenDensity);
		ring.setColorIndex(0);
		// Arrow sizes are truncated to whole pixels.
		ring.arrowWidth = ((int) (arrowWidth * screenDensity));
		ring.arrowHeight = ((int) (arrowHeight * screenDensity));
	}

	public final void updateRingColor(float interpolatedTime, Ring ring) {
		// Only the last quarter of a cycle blends colors. At t 0.875 the fraction is 0.5. Each
		// ARGB channel is unpacked, interpolated linearly and repacked. The modulo wraps the last
		// color back to the first, and a single color blends with itself.
		if (interpolatedTime > 0.75f) {
			// Blend each channel from the current color towards the next one
			float fraction = (interpolatedTime - 0.75f) / 0.25f;
			int startValue = ring.colors[ring.colorIndex];
			int endValue = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
			int startA = (startValue >> 24) & 0xff;
			int startR = (startValue >> 16) & 0xff;
			int startG = (startValue >> 8) & 0xff;
			int startB = startValue & 0xff;
			ring.currentColor = ((startA + (int) ((((endValue >> 24) & 0xff) - startA) * fraction)) << 24)
					| ((startR + (int) ((((endValue >> 16) & 0xff) - startR) * fraction)) << 16)
					| ((startG + (int) ((((endValue >> 8) & 0xff) - startG) * fraction)) << 8)
					| (startB + (int) (fraction * ((endValue & 0xff) - startB)));
		} else {
			ring.currentColor = ring.colors[ring.colorIndex];
		}
	}

	@Override
	public final void draw(Canvas c) {
		Rect bounds = getBounds();
		// The group rotation is undone by the final restore, so it does not carry over to the next
		// draw.
		c.save();
		c.rotate(groupRotation, bounds.exactCenterX(), bounds.exactCenterY());

		RectF arcBounds = ring.bounds;
		float arcRadius = ring.centerRadius + ring.strokeWidth / 2f;
		// The arc is fitted into the bounds, leaving room for half the scaled arrow or half the
		// stroke, whichever is larger. Bounds of 100×80 with stroke 4 and arrow 12 give 40 − 6 =
		// 34.
		if (ring.centerRadius <= 0) {
			// If centerRadius is <= 0, just use the default layout bounds.
			arcRadius = Math.min(bounds.width(), bounds.height()) / 2f
					- Math.max((ring.arrowWidth * ring.arrowScale) / 2f, ring.strokeWidth / 2f);
		}

		arcBounds.set(bounds.centerX() - arcRadius,
				bounds.centerY() - arcRadius,
				bounds.centerX() + arcRadius,
				bounds.centerY() + arcRadius);

		// Trims and rotation are fractions of a turn. A startTrim of 0.1 plus a rotation of 0.2
		// gives 108 degrees.
		float startAngle = (ring.startTrim + ring.rotation) * 360;
		float endAngle = (ring.endTrim + ring.rotation) * 360;
		float sweepAngle = endAngle - startAngle;

		Paint ringPaint = ring.paint;
		ringPaint.setColor(ring.currentColor);
		ringPaint.setAlpha(ring.alpha);

		// Draw the background first
		float inset = ring.strokeWidth / 2f;
		// The circle is drawn inside the stroke, and the inset is then reversed so the arc uses
		// the full bounds.
		arcBounds.inset(inset, inset);
		c.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2f, ring.circlePaint);
		arcBounds.inset(-inset, -inset);

		c.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint);

		if (ring.showArrow) {
			Path arrow = ring.arrowPath;
			// The path is created on the first arrow draw and reset on later draws.
			if (arrow == null) {
				arrow = ring.arrowPath = new Path();
				arrow.setFillType(Path.FillType.EVEN_ODD);
			} else {
				arrow.reset();
			}

			// Place the triangle at the arc's edge, centered on it by half its width
			// and pushed out by half the stroke width.
			float inset2 = (ring.arrowWidth * ring.arrowScale / 2f);
			arrow.moveTo(0, 0);
			arrow.lineTo(ring.arrowWidth * ring.arrowScale, 0);
			arrow.lineTo((ring.arrowWidth * ring.arrowScale / 2f),
					(ring.arrowHeight * ring.arrowScale));
			// The triangle sits at the 0-degree edge of the arc, centered by half its width and
			// pushed out by half the stroke.
			arrow.offset((float) (arcBounds.centerX() + Math.min(arcBounds.width(), arcBounds.height()) / 2f - inset2),
					(arcBounds.centerY() + (ring.strokeWidth / 2.0f)));
			arrow.close();

			// draw a triangle
			Paint arrowPaint = ring.arrowPaint;
			arrowPaint.setColor(ring.currentColor);
			arrowPaint.setAlpha(ring.alpha);
			c.save();
			// Rotating by the end angle moves the triangle from 0 degrees to the end of the arc.
			c.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
			c.drawPath(arrow, arrowPaint);
			c.restore();
		}

		c.restore();
	}

	@Override
	public final void setAlpha(int alpha) {
		// alpha is stored on the ring and applied to both paints at draw time.
		ring.alpha = (alpha);
		invalidateSelf();
	}

	@Override
	public final int getAlpha() {
		return ring.alpha;
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		// The filter is set only on the arc paint, not on the arrow or circle paints.
		ring.paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final void start() {
		// The animator is cancelled before the current trims and rotation are copied as start
		// values.
		animator.cancel();
		final Ring ring = this.ring;
		ring.startTrimStart = ring.startTrim;
		ring.endTrimStart = ring.endTrim;
		ring.rotationStart = ring.rotation;

		// A visible arc takes a half-length shrink pass. An empty arc is reset and starts a full
		// cycle.
		if (ring.endTrim != ring.startTrim) {
			restarting = true;
			animator.setDuration(666);
			animator.start();
		} else {
			ring.setColorIndex(0);
			ring.startTrimStart = 0f;
			ring.endTrimStart = 0f;
			ring.rotationStart = 0f;
			ring.startTrim = 0f;
			ring.endTrim = 0f;
			ring.rotation = 0f;
			animator.setDuration(1332);
			animator.start();
		}
	}

	@Override
	public final void stop() {
		animator.cancel();
		// After the reset, startTrim equals endTrim, so the next draw shows a zero sweep.
		this.groupRotation = 0;
		this.ring.setShowArrow(false);
		this.ring.setColorIndex(0);
		this.ring.startTrimStart = (0f);
		this.ring.endTrimStart = (0f);
		this.ring.rotationStart = (0f);
		this.ring.startTrim = (0f);
		this.ring.endTrim = (0f);
		this.ring.rotation = (0f);
		invalidateSelf();
	}

	@Override
	public final boolean isRunning() {
		return animator.isRunning();
	}

	public final void setSize(int size) {
		float strokeWidth;
		float centerRadius;
		float arrowWidth;
		float arrowHeight;

		// Only 0 selects the larger set. Any other value selects the smaller one.
		if (size == 0) {
			// Larger set of dimensions
			centerRadius = 11f;
			strokeWidth = 3f;
			arrowWidth = 12f;
			arrowHeight = 6f;
		} else {
			// Smaller set of dimensions
			centerRadius = 7.5f;
			strokeWidth = 2.5f;
			arrowWidth = 10f;
			arrowHeight = 5f;
		}

		setSizeParameters(centerRadius, strokeWidth, arrowWidth, arrowHeight);
		invalidateSelf();
	}

	/**
	 * Holds trims, rotation, sizes, colors and paints shared between animation and drawing.
	 */
	public static final class Ring {
		public final RectF bounds = new RectF();
		public final Paint paint = new Paint();
		public final Paint arrowPaint = new Paint();
		public final Paint circlePaint = new Paint();
		public int[] colors;
		public int colorIndex;
		public int currentColor;

		/**
		 * Trims and rotation are fractions of a full turn. draw multiplies them by 360.
		 */
		public float startTrim = 0.0f;
		public float endTrim = 0.0f;
		public float rotation = 0.0f;
		public float strokeWidth = 5.0f;
		public float centerRadius;

		public int arrowWidth;
		public int arrowHeight;
		public float arrowScale = 1.0f;

		/**
		 * These are snapshots taken when a cycle starts, and applyTransformation interpolates from
		 * them.
		 */
		public float startTrimStart;
		public float endTrimStart;
		public float rotationStart;

		public Path arrowPath;
		/**
		 * The range is 0 to 255, and the value is applied to both paints in draw.
		 */
		public int alpha = 255;

		public boolean showArrow;

		public Ring() {
			paint.setStrokeCap(Paint.Cap.SQUARE);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			arrowPaint.setStyle(Paint.Style.FILL);
			arrowPaint.setAntiAlias(true);
			circlePaint.setColor(0);
		}

		/**
		 * index must be within colors, or the array access throws.
		 */
		public final void setColorIndex(int index) {
			colorIndex = index;
			currentColor = colors[colorIndex];
		}

		public final void setShowArrow(boolean show) {
			if (showArrow != show) {
				showArrow = show;
			}
		}
	}
}
