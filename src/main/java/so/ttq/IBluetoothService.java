/*
 * Defines the binder contract of the BLE service: register or unregister an IBluetoothCallback,
 * and send a request as an int code with an optional Bundle. The service subclasses Stub. Clients
 * pass the IBinder they get from binding to asInterface, which returns the Stub itself in-process
 * and a Proxy otherwise. Each Proxy method writes its arguments, transacts synchronously and
 * rethrows any exception the service reported, and Stub.onTransact reads the arguments in the same
 * order and dispatches to the abstract methods. callBleApi's reply carries only that exception
 * status, so its results have to come through the registered callbacks.
 */
package so.ttq;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the BLE service: clients register an {@link IBluetoothCallback} and send
 * requests with callBleApi(code, data). Written in the form aidl generates.
 */
public interface IBluetoothService extends IInterface {

    void addCallback(IBluetoothCallback cb) throws RemoteException;

    void removeCallback(IBluetoothCallback cb) throws RemoteException;

    void callBleApi(int code, Bundle data) throws RemoteException;

    abstract class Stub extends Binder implements IBluetoothService {
        static final String DESCRIPTOR = "so.ttq.IBluetoothService";
        /**
         * Each method's code is FIRST_CALL_TRANSACTION plus its index; Stub and Proxy must use the
         * same numbers or calls reach the wrong method.
         */
        static final int TRANSACTION_addCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_removeCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_callBleApi = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBluetoothService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBluetoothService) {
                return (IBluetoothService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_addCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The client's binder arrives as a strong reference; asInterface wraps it in a
                    // Proxy so the service can call back into the client's process, and a null
                    // binder yields a null callback.
                    addCallback(IBluetoothCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface builds a new Proxy for each remote call, so the object passed
                    // here is not the one addCallback received; matching must compare asBinder()
                    // results, not object identity.
                    removeCallback(IBluetoothCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_callBleApi: {
                    data.enforceInterface(DESCRIPTOR);
                    int apiCode = data.readInt();
                    // Uses the same convention as the callback interface: a flag of 0 means null,
                    // otherwise the Bundle follows.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // When called from another process this runs on a binder thread, not the main
                    // thread, and the caller stays blocked until it returns.
                    callBleApi(apiCode, bundle);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements IBluetoothService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void addCallback(IBluetoothCallback cb) throws RemoteException {
                transactCallback(TRANSACTION_addCallback, cb);
            }

            @Override
            public void removeCallback(IBluetoothCallback cb) throws RemoteException {
                transactCallback(TRANSACTION_removeCallback, cb);
            }

            /**
             * addCallback and removeCallback both send a single binder, so they share this helper
             * and differ only in the transaction code.
             */
            private void transactCallback(int code, IBluetoothCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the Stub side turns back
                    // into null through asInterface.
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callBleApi(int code, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_callBleApi, data, reply, 0);
                    // Rethrows, in this process, an exception the service wrote into the reply;
                    // after writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
