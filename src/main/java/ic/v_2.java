/*
 * Coroutine context element whose key is the single static a_2 instance i; a context holds one
 * element per key, so it holds at most one v_2.
 */
package ic;

public final class v_2 extends kotlin.coroutines.AbstractCoroutineContextElement {

    public static final v_2.a_2 i = new v_2.a_2();

    public v_2() {
        super(i);
    }

    public static final class a_2 implements kotlin.coroutines.CoroutineContext.Key<v_2> {
    }
}
