/*
 * Abstract l_2 subclass with a thread accessor; n0 forwards its delay and block unchanged to
 * i_2.p.t0.
 */
package ic;

public abstract class n_2 extends l_2 {

    public abstract Thread m0();

    public final void n0(long delayMillis, m_2.a_2 block) {
        i_2.p.t0(delayMillis, block);
    }
}
