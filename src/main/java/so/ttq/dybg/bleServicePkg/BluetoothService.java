/*
 * Binder singleton that BleService.onBind hands to clients. Remote calls to callBleApi go to the
 * registered BleRequest, and setResponse sends result codes and bundles to every registered
 * IBluetoothCallback. BleService must call setBleRequest before any request can be delivered.
 */
package so.ttq.dybg.bleServicePkg;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.IBluetoothCallback;
import so.ttq.IBluetoothService;

public class BluetoothService extends IBluetoothService.Stub {
    private static final String TAG = "BluetoothService";
    /**
     * RemoteCallbackList tracks remote callbacks and drops those whose process has died.
     */
    private RemoteCallbackList<IBluetoothCallback> mCallbacks =
            new RemoteCallbackList<IBluetoothCallback>();

    private BluetoothService() {
    }

    private static BluetoothService sInstance;

    private BleRequest mBleRequest;

    public static BluetoothService getInstance() {
        if (sInstance == null) {
            synchronized (BluetoothService.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothService();
                }
            }
        }
        return sInstance;
    }

    public void setBleRequest(BleRequest bleRequest) {
        mBleRequest = bleRequest;
    }

    @Override
    public void addCallback(IBluetoothCallback cb) {
        mCallbacks.register(cb);
    }

    @Override
    public void removeCallback(IBluetoothCallback cb) {
        mCallbacks.unregister(cb);
    }


    @Override
    public void callBleApi(int code, Bundle data) {
        LogManager.e("bluetoothService callBleApi code=" + code);
        // Requests that arrive before setBleRequest are dropped without notice.
        if (mBleRequest != null) {
            mBleRequest.sendRequest(code, data);
        }

    }

    public void setResponse(int what, Bundle data) {

        // Calls come only from BleService.handleMessage on the main thread, so broadcasts don't
        // overlap; beginBroadcast must always be matched by finishBroadcast.
        int n = mCallbacks.beginBroadcast();
        LogManager.e("db callbacks n=" + n);
        for (int i = 0; i < n; i++) {
            IBluetoothCallback cb = mCallbacks.getBroadcastItem(i);
            if (cb != null) {
                // A failing client is skipped, so the rest still get the result.
                try {
                    cb.onCallback(what, data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }

        }
        mCallbacks.finishBroadcast();
    }
}
