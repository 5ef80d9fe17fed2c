/*
 * Keeps at most one GATT connection and exposes the running service through the static instance,
 * which is set in onCreate and cleared in onDestroy. connect checks the address, drops any
 * previous connection and opens a new one, and the callback closes a connection once it reports
 * disconnected. Binding returns a bare Binder, so callers reach the methods through instance
 * rather than through the binder.
 */
package so.ttq.dybg.BleService;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

/**
 * The service behind BleActivity: holds one GATT connection to the device at a given address.
 * Its running instance is handed out through {@link #instance}.
 */
@TargetApi(18)
@SuppressLint("MissingPermission")
public class BleService extends Service {

    private static final String TAG = "BleService";

    /**
     * Null before the service is created and after it is destroyed, so callers must check it.
     */
    public static BleService instance;

    private BluetoothGatt mGatt;

    public static void startService(Context context) {
        context.startService(new Intent(context, BleService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e(TAG, "connection state " + newState + ", status " + status);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                // The field is cleared only when this gatt is still the current one, so a late
                // callback for an old connection leaves a newer one intact.
                if (mGatt == gatt) {
                    mGatt = null;
                }
            }
        }
    };

    /**
     * Connects to the device at the address, after dropping the connection held before.
     */
    public void connect(String address) {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing adapter, or an empty or malformed address, logs and returns without touching
        // the current connection.
        if (adapter == null || TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Log.e(TAG, "cannot connect to " + address);
            return;
        }
        disconnect();
        mGatt = adapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
    }

    public void disconnect() {
        BluetoothGatt gatt = mGatt;
        if (gatt != null) {
            // The field is cleared before disconnect, so a later callback for this gatt no longer
            // matches mGatt.
            mGatt = null;
            gatt.disconnect();
            gatt.close();
        }
    }

    @Override
    public void onDestroy() {
        disconnect();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
