/*
 * Serves as the proxy listener for a checksum request. On onChecksumsReady it scans the checksum
 * list, stores the hex form of each checksum of the requested type in holder, then signals the
 * condition under the lock to wake a thread waiting on it. Any other method call returns null and
 * does nothing.
 */
package app.util;

import android.content.pm.ApkChecksum;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.common.ProfileCallback;

/**
 * The checksum listener behind AppUtils.requestPackageChecksum: stores the hex value of the checksum
 * of the requested type, then wakes the waiting caller.
 */
public final class OptionEntity implements InvocationHandler {
    private final Object type;
    private final ProfileCallback<String> holder;
    private final ReentrantLock lock;
    private final Condition condition;

    public OptionEntity(Object type, ProfileCallback<String> holder, ReentrantLock lock, Condition condition) {
        this.type = type;
        this.holder = holder;
        this.lock = lock;
        this.condition = condition;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (!method.getName().equals("onChecksumsReady")) {
            return null;
        }
        for (Object item : (List<?>) args[0]) {
            ApkChecksum checksum = (ApkChecksum) item;
            if (type.equals(checksum.getType())) {
                // The sign flag 1 keeps the value positive, and %032x zero-pads it, so a single
                // byte 0x0a becomes 31 zeros followed by "a". A later match overwrites an earlier
                // one.
                holder.value = String.format("%032x", new BigInteger(1, checksum.getValue()));
            }
        }
        // This signals even when nothing matched, so the waiter wakes with holder unchanged.
        lock.lock();
        try {
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        return null;
    }
}
