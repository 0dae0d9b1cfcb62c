/*
 * Coroutine context element interface with an active flag and a CancellationException accessor;
 * the nested singleton a_2, also exposed as a, is its context key.
 */
package ic;

import java.util.concurrent.CancellationException;

public interface q_2 extends kotlin.coroutines.CoroutineContext.Element {

    q_2.a_2 a = q_2.a_2.a;

    boolean isActive();

    CancellationException G();

    final class a_2 implements kotlin.coroutines.CoroutineContext.Key<q_2> {
        public static final q_2.a_2 a = new q_2.a_2();
    }

}
