/*
 * Keeps one l_2 per thread in a ThreadLocal. The first call of a() on a thread creates an a_2
 * bound to that thread and stores it, and later calls on the same thread return that same object.
 */
package ic;

public final class t_2 {

    public static final t_2 b = null;

    public static final ThreadLocal<l_2> a = new ThreadLocal<>();

    // Creates new event loop if none present
    public static final l_2 a() {
        ThreadLocal<l_2> eventLoop = t_2.a;
        l_2 loop = eventLoop.get();
        if (loop == null) {
            loop = new a_2(Thread.currentThread());
            eventLoop.set(loop);
        }
        return loop;
    }
}
