/*
 * Thread-safe pool that wraps acquire and a in a lock on c. Because d_2.release calls a, release
 * is locked as well.
 */
package j0;

public final class e_2<T> extends d_2 {
    public final Object c = new Object();

    public e_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final T acquire() {
        synchronized (c) {
            return (T) super.acquire();
        }
    }

    @Override
    public final boolean a(Object element) {
        synchronized (c) {
            return super.a(element);
        }
    }
}
