/*
 * toString names the main dispatcher and its immediate variant by comparing identity with kc.d_2.a
 * and that object's h0(); any other instance prints its simple class name, '@' and x5.f.s(this).
 */
package ic;

public abstract class r_2 extends g_2 {

    public final String i0() {
        int initMarker = k_2.a;
        r_2 main = kc.d_2.a;
        if (this == main) {
            return "Dispatchers.Main";
        }
        r_2 immediate = null;
        // h0 may throw UnsupportedOperationException; that leaves immediate null, so the
        // comparison fails and i0 returns null.
        try {
            immediate = main.h0();
        } catch (UnsupportedOperationException e) {
            // no immediate dispatcher available
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    @Override
    public String toString() {
        String result = i0();
        return (result != null) ? result : getClass().getSimpleName() + '@' + x5.f.s(this);
    }

    public abstract r_2 h0();
}
