/*
 * A single shared instance answers content-receive calls by returning the given ContentInfoCompat
 * as it is, without changing or filtering it.
 */
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class WindowInsetsPassthrough implements OnReceiveContentViewBehavior {
    /**
     * The class holds no fields, so one instance can serve every view.
     */
    public static final WindowInsetsPassthrough INSTANCE = new WindowInsetsPassthrough();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat value) {
        // ViewCompat keeps its static map private, so the local starts empty.
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = null;
        return value;
    }
}
