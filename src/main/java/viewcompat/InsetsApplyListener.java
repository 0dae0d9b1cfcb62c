/*
 * Single-method callback that takes a view with its insets and returns insets.
 */
package viewcompat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsApplyListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
