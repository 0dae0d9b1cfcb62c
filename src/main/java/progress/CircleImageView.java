/*
 * An ImageView with an oval, elevated background that forwards its own animation start and end
 * callbacks to an optional listener. The constructor scales the shadow radius and elevation by
 * screen density and installs a ShapeDrawable oval as the background. setBackgroundColor recolors
 * that oval instead of replacing it.
 */
package progress;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Circular image view that reports animation start and end to a listener.
 */
public final class CircleImageView extends ImageView {

	public Animation.AnimationListener animationListener;
	public int shadowRadius;

	public CircleImageView(Context context) {
		super(context);
	 	float density =  getContext().getResources().getDisplayMetrics().density;
		// shadowRadius is 3.5 dp in pixels, truncated. At density 2 it is 7.
		shadowRadius = (int) (density * 3.5f);
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = null;
        // Elevation is 4 dp. At density 2 that is 8 px.
        ViewCompat.setElevation(this, 4 * density);
		circle.getPaint().setColor(0xfffafafa);
		ViewCompat.setBackground(this, circle);
	}

	@Override
	public final void onAnimationEnd() {
		// The superclass runs first. The listener then gets the view's current animation, which
		// may be null, and the listener is skipped when none is set.
		super.onAnimationEnd();
		if (animationListener != null) {
			animationListener.onAnimationEnd(getAnimation());
		}
	}

	@Override
	public final void onAnimationStart() {
		super.onAnimationStart();
		if (animationListener != null) {
			animationListener.onAnimationStart(getAnimation());
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final void setBackgroundColor(int color) {
		// Only the oval's paint color changes, so the shape stays. If the background is not a
		// ShapeDrawable, the call does nothing.
		if (getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) getBackground()).getPaint().setColor(color);
		}
	}
}
