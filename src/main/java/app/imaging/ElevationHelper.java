/*
 * Makes a constraint helper pass its own visibility and elevation on to the views it references in
 * a parent ConstraintLayout. init reads layout attributes that switch each feature on.
 * onAttachedToWindow pushes the current values to each referenced view, and both setters call
 * applyLayoutFeatures again after each change.
 */
package app.imaging;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.R;

public abstract class ElevationHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    /**
     * Both flags are set only in init when the matching attribute is present; they stay false
     * otherwise, which leaves that feature off.
     */
    public boolean applyElevation;
    public boolean applyVisibility;

    @Override // android.view.View
    public void setElevation(float elevation) {
        // The super call runs first, so the new elevation is already stored when applyLayoutFeatures() runs.
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Styleable index 6 switches on applyVisibility and index 13 switches on
                // applyElevation; every other index is ignored.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 13) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray must be recycled once it has been read; it is only obtained when
            // attributes were given.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent != null && (parent instanceof ConstraintLayout)) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mIds holds mCount referenced ids; any id with no matching child in the parent is
                // skipped.
                for (int i = 0; i < this.mCount; i++) {
                    View view = constraintLayout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to each view's current translationZ, so a helper with
                        // elevation 4 lifts a view at translationZ 2 to 6. Zero or negative
                        // elevation leaves views as they are, and running this again adds the
                        // elevation again.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    protected ElevationHelper() {
        super(null);
    }
}
