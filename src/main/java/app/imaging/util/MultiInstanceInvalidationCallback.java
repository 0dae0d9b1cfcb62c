/*
 * Binder interface whose one method, onInvalidation, carries a string array under the
 * androidx.room.IMultiInstanceInvalidationCallback descriptor. asInterface turns a received
 * IBinder into a callback: the local object when one is attached, otherwise a Proxy2 that marshals
 * the call into transaction code 1.
 */
package app.imaging.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    public abstract void onInvalidation(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int FLAG_NONE = 0;

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            Object iface;
            if (iBinder == null) {
                iface = null;
            } else if (!((iface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")) instanceof MultiInstanceInvalidationCallback)) {
                iface = new Proxy2(iBinder);
            }
            return (MultiInstanceInvalidationCallback) iface;
        }

        public static final class Proxy2 implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidation(String[] strings) throws RemoteException {
                final Parcel parcelObtain = Parcel.obtain();
                try {

                    parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcelObtain.writeStringArray(strings);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the receiver
                    // and no reply parcel is passed.
                    if (!this.remote.transact(1, parcelObtain, null, 1)) {
                        int num = Stub.FLAG_NONE;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    parcelObtain.recycle();
                }
            }
        }
    }
}
