/*
 * Reads and writes numbered fields in an Android Parcel between offsets f and g. When writing,
 * p(fieldId) first closes the previous field with a(), records where the new field starts, and
 * writes a zero size placeholder and the field id. a() later seeks back and fills in the real
 * size. When reading, i(fieldId) walks the field headers from j, reading each size and id and
 * jumping ahead by the size, until it finds the id or passes it. b() creates a child over the
 * current position with two extra spaces of prefix and the same three caches.
 */
package j1;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class b_2 extends a_2 {

    /**
     * Maps each written field id to the parcel offset of its size slot.
     */
    public final SparseIntArray d;
    public final int g;
    public final String h;
    public final Parcel e;
    public final int f;
    /**
     * Id of the field currently being written; -1 until p is first called.
     */
    public int i;
    /**
     * Id in the last field header read; -1 before any header has been read.
     */
    public int k;
    /**
     * Offset of the next field header to read; it starts at f and grows by each field's size.
     */
    public int j;

    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new r.a_2<String, Method>(),
                new r.a_2<String, Method>(),
                new r.a_2<String, Class>());
    }

    public b_2(Parcel parcel, int start, int end, String prefix,
            r.a_2<String, Method> readCache,
            r.a_2<String, Method> writeCache,
            r.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);

        d = new SparseIntArray();
        i = -1;
        k = -1;
        e = parcel;
        f = start;
        g = end;
        j = f;
        h = prefix;
    }

    @Override
    public final void a() {
        // If i >= 0 a field has been started and its size still has to be stored
        // at the offset recorded for it.
        if (i >= 0) {
            int offset = d.get(i);
            int position = e.dataPosition();
            e.setDataPosition(offset);
            // The size is counted from the size slot, so it includes the size and id ints. For
            // example, with the slot at 100 and one int value written, the position is 112 and 12
            // is stored, so a reader jumping from 100 by 12 lands on the next header.
            e.writeInt(position - offset);
            e.setDataPosition(position);
        }
    }

    @Override
    public final a_2 b() {
        // If no header has been read yet (j equals f), the child keeps the parent's end g.
        // Otherwise it ends at j, the end of the field just found.
        return new b_2(e, e.dataPosition(),
                j == f ? g : j,
                android.support.v4.media.b_2.s(new StringBuilder(), h, "  "), a, b, c);
    }

    @Override
    public final boolean f() {
        return e.readInt() != 0;
    }

    @Override
    public final byte[] g() {
        int length = e.readInt();
        // A length of -1, which r writes for null, gives null; a length of 0 gives an empty array.
        if (length < 0) {
            return null;
        } else {
            byte[] bytes = new byte[length];
            e.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public final CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public final boolean i(int fieldId) {
        while (j < g) {
            if (k == fieldId) {
                return true;
            } else if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            e.setDataPosition(j);
            int size = e.readInt();
            // After the header is read, the parcel sits at the field's value, so the caller's next
            // read gets that value.
            k = e.readInt();
            j += size;
        }

        // At the end bound, only the last header read can match.
        return k == fieldId;
    }

    @Override
    public final int j() {
        return e.readInt();
    }

    @Override
    public final <T extends Parcelable> T l() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public final String n() {
        return e.readString();
    }

    @Override
    public final void q(boolean val) {
        // f reads any nonzero int back as true.
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public final void r(byte[] bytes) {
        if (bytes != null) {
            e.writeInt(bytes.length);
            e.writeByteArray(bytes);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    public final void s(CharSequence sequence) {
        TextUtils.writeToParcel(sequence, e, 0);
    }

    @Override
    public final void p(int fieldId) {
        // Closing the previous field first means fields are written one after another; calling p
        // again stores, as the previous field's size, everything written since that field began.
        a();
        i = fieldId;
        // Remember where this field starts; its size is written once it is known.
        d.put(i, e.dataPosition());
        t(0); // Size placeholder.
        t(i); // Field header.
    }

    @Override
    public final void t(int val) {
        e.writeInt(val);
    }

    @Override
    public final void v(Parcelable parcelable) {
        e.writeParcelable(parcelable, 0);
    }

    @Override
    public final void x(String val) {
        e.writeString(val);
    }

}
