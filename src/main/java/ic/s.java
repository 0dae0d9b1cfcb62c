/*
 * Coroutine context element with c, which produces a state of type S for a context, and i, which
 * receives an old state.
 */
package ic;

public interface s<S> extends kotlin.coroutines.CoroutineContext.Element {

    S c(kotlin.coroutines.CoroutineContext context);

    void i(Object oldState);
}
