package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.c_2;
import viewcompat.p;
import viewcompat.u_2;
import viewcompat.x;

public final class WindowInsetsPassthrough implements p {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final WindowInsetsPassthrough INSTANCE = new WindowInsetsPassthrough();

    @Override
    public final c_2 a(c_2 value) {
        // Reading the static map makes sure its holder class is initialized.
        WeakHashMap<View, x> viewMap = u_2.a;
        // The value always comes back unchanged; the local is never read.
        return value;
    }
}
