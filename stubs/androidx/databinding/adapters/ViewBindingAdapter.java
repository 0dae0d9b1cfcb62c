// Stands in for the androidx data binding runtime (androidx.databinding:databinding-adapters), which no registry serves here.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    /** Sets the bottom padding (in pixels, rounded), keeping the other three. */
    public static void setPaddingBottom(View view, float paddingFloat) {
        final int padding = Math.round(paddingFloat);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }
}
