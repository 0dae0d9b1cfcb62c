package viewcompat;

import android.view.View;

import viewcompat.a0_2;

public interface InsetsApplyListener {
    /**
     * Takes the view and its incoming insets and returns insets of the same type.
     */
    a0_2 onApplyWindowInsets(View v, a0_2 insets);
}
