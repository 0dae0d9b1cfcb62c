/*
 * Singleton one-argument function that returns its argument if it is a p and null otherwise,
 * cast-or-null style.
 */
package ic;

public final class o_2 extends ac.i_2 implements zb.l_2 {
    public static final o_2 i = new o_2();

    public o_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object e) {
        sb.f.b_2 element = (sb.f.b_2) e;
        return (p) (!(element instanceof p) ? null : element);
    }
}
