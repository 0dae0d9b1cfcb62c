/*
 * Abstract Closeable g_2 subclass whose static initializer passes g_2.i and the o_2 cast function
 * to w.d_2.j, labelled by name.
 */
package ic;

import java.io.Closeable;

public abstract class p extends g_2 implements Closeable {

    static {
        g_2.a_2 baseKey = g_2.i;
        o_2 safeCast = o_2.i;
        w.d_2.j(baseKey, "baseKey");
        w.d_2.j(safeCast, "safeCast");
    }
}
