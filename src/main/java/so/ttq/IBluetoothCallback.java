/*
 * Defines the one-method callback the BLE service uses to hand back results, plus the Binder
 * plumbing that carries it between processes. A client subclasses Stub and implements onCallback.
 * The service turns the IBinder it receives into an IBluetoothCallback through asInterface, which
 * returns the Stub itself when both sides share a process and a Proxy otherwise. Proxy.onCallback
 * writes the token, the code, a presence flag and the Bundle, and onTransact reads them back in
 * that order, so the two halves must change together.
 */
package so.ttq;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback the BLE service (BluetoothService) sends its results to: onCallback(what, data).
 * Written in the form aidl generates, so the service can be bound across processes.
 */
public interface IBluetoothCallback extends IInterface {

    void onCallback(int callbackCode, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IBluetoothCallback {
        static final String DESCRIPTOR = "so.ttq.IBluetoothCallback";
        static final int TRANSACTION_onCallback = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object, which
            // lets asInterface skip the Proxy within one process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBluetoothCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBluetoothCallback) {
                return (IBluetoothCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onCallback) {
                // Throws SecurityException when the caller's token is not DESCRIPTOR, so a parcel
                // written for another interface is rejected.
                data.enforceInterface(DESCRIPTOR);
                int callbackCode = data.readInt();
                // A flag of 0 stands for a null Bundle; the Bundle is read only after a nonzero
                // flag, matching what Proxy writes.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                onCallback(callbackCode, bundle);
                reply.writeNoException();
                return true;
            }
            // Codes other than the two above go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        static class Proxy implements IBluetoothCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCallback(int callbackCode, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(callbackCode);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call: it returns only after the other side's
                    // onTransact has run and written the reply.
                    mRemote.transact(TRANSACTION_onCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally, so both parcels go back to the pool even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
