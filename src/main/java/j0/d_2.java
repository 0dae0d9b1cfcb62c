/*
 * Fixed-capacity stack pool: array b holds the pooled objects and a counts them. acquire pops the
 * most recently added object, or returns null when the pool is empty. Releasing pushes an object
 * while there is room and returns false once the pool is full. Adding an instance that is already
 * pooled (compared by identity) throws.
 */
package j0;


public class d_2 implements androidx.core.util.Pools.Pool {

    public Object b;
    /**
     * Number of pooled objects; slots 0 to a-1 are filled and the rest are null.
     */
    public int a;

    public d_2() {
    }

    public d_2(int maxPoolSize) {
        if (maxPoolSize > 0) {
            this.b = new Object[maxPoolSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }

    @Override
    public Object acquire() {
        if (a > 0) {
            final int lastPooledIndex = a - 1;
            Object[] items = (Object[]) b;
            Object instance = items[lastPooledIndex];
            // Nulling the slot drops the pool's reference to the object being handed out.
            items[lastPooledIndex] = null;
            --a;
            return instance;
        }
        return null;
    }

    public boolean a(Object instance) {
        // A linear identity scan over the filled slots, so each release costs O(a).
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        Object[] items = (Object[]) b;
        // Example with capacity 2: releasing x and then y sets a to 2, releasing z returns false,
        // and acquire returns y.
        if (a < items.length) {
            items[a] = instance;
            ++a;
            return true;
        }
        return false;
    }

    @Override
    public boolean release(Object instance) {
        return a(instance);
    }

    private boolean isInPool(Object instance) {
        for (int i = 0; i < a; i++) {
            if (((Object[]) b)[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
