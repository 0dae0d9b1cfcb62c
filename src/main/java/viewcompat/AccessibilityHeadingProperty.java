/*
 * Exposes the accessibility heading flag as a Boolean property stored under a view tag. Reads and
 * writes go through l_2, and e reports a change when the base check a returns false.
 */
package viewcompat;

import android.view.View;

import com.vk.api.sdk.R;

import viewcompat.u_2;

public final class AccessibilityHeadingProperty extends u_2.a_2 {
    public AccessibilityHeadingProperty() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override
    public final Object b(View v) {
        return u_2.l_2.c(v);
    }

    public final void d(View view, Object obj) {
        u_2.l_2.g(view, (Boolean) obj);
    }

    public final boolean e(Object oldValue, Object newValue) {
        return !a((Boolean) oldValue, (Boolean) newValue);
    }
}
