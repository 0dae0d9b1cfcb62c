/*
 * Server-side Binder that decodes calls sent under the
 * androidx.room.IMultiInstanceInvalidationService descriptor and hands them to
 * MultiInstanceInvalidationService$b, the class every instance is cast to. Code 1 passes a
 * callback and a string to O and replies with the int it returns. Code 2 unregisters a callback
 * from k and drops its client id from j, and code 3 passes a client id and string array to N. Any
 * other unknown code goes to Binder's default handling.
 */
package app.imaging.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        // Attaching the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcelA, Parcel parcelB, int flags) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 1598968902) {
                        return super.onTransact(i, parcelA, parcelB, flags);
                    } else {
                        parcelB.writeString("androidx.room.IMultiInstanceInvalidationService");
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor, so each handled code checks it before reading arguments.
                    parcelA.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    int clientId = parcelA.readInt();
                    String[] strings = parcelA.createStringArray();
                    ((MultiInstanceInvalidationService$b) this).N(clientId, strings);
                    return true;
                }
            } else {
                parcelA.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                MultiInstanceInvalidationCallback multiInstanceInvalidationCallback2 = MultiInstanceInvalidationCallback.Stub.asInterface(parcelA.readStrongBinder());
                int clientId = parcelA.readInt();
                MultiInstanceInvalidationService$b multiInstanceInvalidationService = (MultiInstanceInvalidationService$b) this;
                // Unregistering the callback and removing the id happen under the lock on k, so no
                // other block holding that lock sees one step done without the other.
                synchronized (multiInstanceInvalidationService.this$0.k) {
                    multiInstanceInvalidationService.this$0.k.unregister(multiInstanceInvalidationCallback2);
                    multiInstanceInvalidationService.this$0.j.remove(Integer.valueOf(clientId));
                }
                parcelB.writeNoException();
                return true;
            }
        } else {
            parcelA.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            MultiInstanceInvalidationCallback multiInstanceInvalidationCallback1 = MultiInstanceInvalidationCallback.Stub.asInterface(parcelA.readStrongBinder());
            final String s = parcelA.readString();
            int num3 = ((MultiInstanceInvalidationService$b) this).O(multiInstanceInvalidationCallback1, s);
            parcelB.writeNoException();
            parcelB.writeInt(num3);
            return true;
        }
    }
}
