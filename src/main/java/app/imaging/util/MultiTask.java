/*
 * Multiplexes unrelated jobs over a kind code and two untyped slots, holder and payload, whose
 * meaning is fixed by the constructor that filled them. The jobs are a cached key lookup through a
 * content provider, continuations for a messaging task client, Reed-Solomon style error-correction
 * encoding over a finite field, a Gson-backed response converter, a cleanup routine, a binder
 * wrapper and small callbacks. Each method casts the slots to the types it needs, so it works only
 * on an instance built for that use and otherwise fails with a ClassCastException. State is per
 * instance, except for a(), which shares the static cache in s1_2 under a class-wide lock.
 */
package app.imaging.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import mc.d0_2;

import t7.a2_2;
import t7.r1_2;
import t7.s1_2;
import t7.y1_2;

import v7.b2_2;
import v7.n3_2;
import v7.r5_2;
import v7.v5;

import com.google.gson.TypeAdapter;

public final class MultiTask implements v6.b_2.a_2, z7.a_2, y1_2, z7.c_2, retrofit2.Converter {
    public final int type;
    public Object holder;
    public final Object payload;

    /**
     * Kind 5 gets a concurrent map (capacity 16, load factor 0.75, concurrency level 10) plus a
     * reference queue. Every other kind gets an empty AtomicReference and a new r.a_2.
     */
    public MultiTask(int kind) {
        this.type = kind;
        switch (kind) {
            case 5:
                this.holder = new ConcurrentHashMap(16, 0.75f, 10);
                this.payload = new ReferenceQueue();
                return;
            default:
                this.holder = new AtomicReference();
                this.payload = new r.a_2();
                return;
        }
    }

    /**
     * Answers a key lookup from the shared cache when it can, and otherwise queries the content
     * provider and caches what it finds.
     */
    @Override // t7.y1_2
    public final Object a() {
        a2_2 source = (a2_2) this.holder;
        String key = (String) this.payload;
        Object cached = null;
        ContentResolver contentResolver = source.a.getContentResolver();
        Uri uri = s1_2.a;
        Class<s1_2> lock = s1_2.class;
        Object version;
        // Only the cache bookkeeping runs under the class lock, and the provider query below runs
        // outside it.
        synchronized (lock) {
        HashMap<String, String> hashMap = s1_2.e;
        // On first use this creates the cache and registers an observer on s1_2.a, including its
        // descendants.
        if (hashMap == null) {
            s1_2.d.set(false);
            s1_2.e = new HashMap();
            s1_2.j = new Object();
            contentResolver.registerContentObserver(s1_2.a, true, new r1_2(null));
        } else if (s1_2.d.getAndSet(false)) {
            s1_2.e.clear();
            s1_2.f.clear();
            s1_2.g.clear();
            s1_2.h.clear();
            s1_2.i.clear();
            s1_2.j = new Object();
        }
        version = s1_2.j;
        // containsKey tells a cached null (a key known to be absent) apart from a missing entry,
        // so an absent key is answered with null and no query.
        if (s1_2.e.containsKey(key)) {
            String value = s1_2.e.get(key);
            if (value != null) {
                cached = value;
            }
            return cached;
        }
        int i = s1_2.k.length;
        }
        String result = null;
        // The key is passed as the only selection argument with a null selection, and the value is
        // read from column index 1.
        Cursor query = contentResolver.query(s1_2.a, null, null, new String[]{key}, null);
        // A null cursor returns null and caches nothing, so the next call queries again.
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String value = query.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                    synchronized (lock) {
                        // The value is stored only if no reset replaced the token during the
                        // unlocked query, so a value read before a reset never enters the new
                        // cache.
                        if (version == s1_2.j) {
                            s1_2.e.put(key, value);
                        }
                    }
                    if (value != null) {
                        result = value;
                    }
                } else {
                    synchronized (lock) {
                        if (version == s1_2.j) {
                            // Caching null records that the key is absent, so the next call needs
                            // no query.
                            s1_2.e.put(key, null);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
        return result;
    }

    /**
     * This is a continuation that either passes the finished task through or swaps in a follow-up
     * task.
     */
    @Override // z7.a_2
    public final Object e(z7.h_2 task) {
        switch (this.type) {
            case 4:
                b7.c_2 client = (b7.c_2) this.holder;
                Bundle request = (Bundle) this.payload;
                Objects.requireNonNull(client);
                // For kind 4, when the task succeeded and its Bundle has a "google.messenger"
                // entry, the same request is sent again through client.b. The returned task is
                // continued with h7.a_2.j, and that continued task replaces the original.
                if (task.n()) {
                    Bundle bundle = (Bundle) task.j();
                    if (bundle != null && bundle.containsKey("google.messenger")) {
                        z7.h_2 retry = client.b(request);
                        // Runnable::run executes the continuation inline on whichever thread
                        // completes the retry.
                        Executor executor = Runnable::run;
                        h7.a_2 continuation = h7.a_2.j;
                        z7.t_2 pending = (z7.t_2) retry;
                        Objects.requireNonNull(pending);
                        z7.t_2 continued = new z7.t_2();
                        pending.b.b(new z7.l_2(executor, continuation, continued, 2));
                        pending.s();
                        return continued;
                    }
                }
                return task;
            default:
                Context context = (Context) this.holder;
                Intent intent = (Intent) this.payload;
                Object lock = p9.b_2.c;
                // Thanks to short-circuiting, the task result is read only when j7.d_2.a() holds.
                // It must then be a non-null Integer, and 402 selects the p9.b_2.a task chained
                // with h7.a_2.p.
                return (j7.d_2.a() && ((Integer) task.j()).intValue() == 402) ? p9.b_2.a(context, intent).g(Runnable::run, h7.a_2.p) : task;
        }
    }

    /**
     * data must hold the data values followed by numECBytes slots, which are overwritten with the
     * computed check values. For example, a length of 10 with numECBytes 4 gives 6 data values and
     * fills data[6..9].
     */
    public final void encodeEc(int[] data, int numECBytes) {
        if (numECBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = data.length - numECBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Extend the cached generator polynomials up to the requested degree
        if (numECBytes >= ((List) this.payload).size()) {
            ia.b_2 generator = (ia.b_2) ParserHelpers.getFromEnd((List) this.payload, 1);
            for (int i = ((List) this.payload).size(); i <= numECBytes; i++) {
                ia.a_2 field = (ia.a_2) this.holder;
                ia.b_2 factor = new ia.b_2(field, new int[]{1, field.a[(i - 1) + field.f]});
                if (!generator.a.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                ia.b_2 product;
                if (!generator.c() && !factor.c()) {
                    int[] aCoefficients = generator.b;
                    int aLength = aCoefficients.length;
                    int[] bCoefficients = factor.b;
                    int bLength = bCoefficients.length;
                    // Multiplying coefficient lists of lengths 3 and 2 gives 4 coefficients. Terms
                    // with the same index are combined by XOR, which is addition in this field.
                    int[] productCoefficients = new int[aLength + bLength - 1];
                    for (int x = 0; x < aLength; x++) {
                        int aCoefficient = aCoefficients[x];
                        for (int y = 0; y < bLength; y++) {
                            int index = x + y;
                            int previous = productCoefficients[index];
                            productCoefficients[index] = generator.a.a(aCoefficient, bCoefficients[y]) ^ previous;
                        }
                    }
                    product = new ia.b_2(generator.a, productCoefficients);
                } else {
                    product = generator.a.c;
                }
                ((List) this.payload).add(product);
                generator = product;
            }
        }
        ia.b_2 generator2 = (ia.b_2) ((List) this.payload).get(numECBytes);
        int[] arr = new int[dataBytes];
        System.arraycopy(data, 0, arr, 0, dataBytes);
        // The dividend is built from a copy of the first dataBytes values, so data is not changed
        // until the check values are written at the end.
        ia.b_2 info = new ia.b_2((ia.a_2) this.holder, arr).d(numECBytes, 1);
        if (!info.a.equals(generator2.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator2.c()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        ia.b_2 quotient = info.a.c;
        ia.b_2 rem = info;
        int denomLeadingTerm = generator2.b(generator2.b.length - 1);
        ia.a_2 field2 = info.a;
        Objects.requireNonNull(field2);
        if (denomLeadingTerm == 0) {
            throw new ArithmeticException();
        }
        // This factor is computed once from field2's tables, because the divisor's leading term is
        // the same on every pass.
        int inverseDenominatorLeadingTerm = field2.a[(field2.d - field2.b[denomLeadingTerm]) - 1];
        // Polynomial long division; the remainder holds the error correction bytes
        while (rem.b.length - 1 >= generator2.b.length - 1 && !rem.c()) {
            int degreeDifference = rem.b.length - 1 - (generator2.b.length - 1);
            int scale = info.a.a(rem.b(rem.b.length - 1), inverseDenominatorLeadingTerm);
            ia.b_2 term = generator2.d(degreeDifference, scale);
            ia.a_2 field3 = info.a;
            Objects.requireNonNull(field3);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            ia.b_2 iterationQuotient;
            if (scale == 0) {
                iterationQuotient = field3.c;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                iterationQuotient = new ia.b_2(field3, monomialCoefficients);
            }
            quotient = quotient.a(iterationQuotient);
            rem = rem.a(term);
        }
        ia.b_2[] quotientAndRemainder = new ia.b_2[]{quotient, rem};
        int[] coefficients = quotientAndRemainder[1].b;
        // The remainder can have fewer coefficients than numECBytes, so zeros fill the first
        // slots. For example, 3 coefficients with numECBytes 4 put one 0 at data[dataBytes] and
        // the coefficients after it.
        int numZeroCoefficients = numECBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            data[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.length);
    }

    /**
     * Converts a response body by reading it through a Gson reader over body.h() into the
     * TypeAdapter held in payload.
     */
    @Override // retrofit2.Converter
    public final Object d(Object object) {
        d0_2 body = (d0_2) object;
        fa.a_2 reader = ((com.google.gson.Gson) this.holder).i(body.h());
        try {
            return ((TypeAdapter) this.payload).a(reader);
        } finally {
            // The body is closed in finally, whether parsing returns or throws.
            body.close();
        }
    }

    /**
     * Cleans up the v5 target. It calls n(), removes the pending r5_2 callback from the handler k
     * if holder holds one, and clears D when the z(null, b2_2.t0) check passes.
     */
    public final void release() {
        ((v5) this.payload).n();
        r5_2 runnable = (r5_2) this.holder;
        if (runnable != null) {
            ((v5) this.payload).k.removeCallbacks(runnable);
        }
        if (((n3_2) ((v5) this.payload).i).o.z(null, b2_2.t0)) {
            ((n3_2) ((v5) this.payload).i).s().D.b(false);
        }
    }

    /**
     * Wraps a binder by its interface descriptor. A plain messenger goes into holder, the compat
     * variant is wrapped in payload, and exactly one of the two is non-null.
     */
    public MultiTask(IBinder iBinder) throws RemoteException {
        this.type = 3;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.holder = new Messenger(iBinder);
            this.payload = null;
            return;
        }
        if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.payload = new b7.d_2(iBinder);
            this.holder = null;
            return;
        }
        // A null descriptor becomes the text "null", so the warning still includes it before the
        // RemoteException is thrown.
        String concat = String.valueOf(interfaceDescriptor);
        Log.w("MessengerIpcClient", concat.length() != 0 ? "Invalid interface descriptor: ".concat(concat) : new String("Invalid interface descriptor: "));
        throw new RemoteException();
    }

    /**
     * The generator cache starts with the degree-0 polynomial [1], so encodeEc always finds a last
     * entry to extend.
     */
    public MultiTask(ia.a_2 field) {
        this.type = 10;
        this.holder = field;
        this.payload = new ArrayList();
        ((List) this.payload).add(new ia.b_2(field, new int[]{1}));
    }

    public MultiTask(Object o, Object t, int kind) {
        this.type = kind;
        this.holder = o;
        this.payload = t;
    }

    /**
     * holder stays null here, so release() removes a callback only if holder is assigned later.
     */
    public MultiTask(v5 target) {
        this.type = 7;
        this.payload = target;
    }

    /**
     * This completion listener ignores the task and passes the payload Intent to the holder.
     */
    @Override // z7.c_2
    public final void b(z7.h_2 task) {
        ((x9.e_2) this.holder).a((Intent) this.payload);
    }

    @Override // v6.b_2.a_2
    public final Object c() {
        t6.j store = (t6.j) this.holder;
        o6.i_2 context = (o6.i_2) this.payload;
        return store.c.E(context);
    }

}
