/*
 * Singleton that owns one BLE GATT connection and reports its progress to BleService as coded
 * requests. connect closes any previous GATT and opens a new one, after which the callback starts
 * service discovery. findCharacter then picks the matching characteristic and writes its first
 * descriptor to turn on notifications, and a successful descriptor write reports STATE_CONNECTED
 * as code 10. Notified values go out as code 12, and a disconnect goes out as code 10 with
 * STATE_DISCONNECTED. The public methods that touch mGatt synchronize on this instance.
 */
package so.ttq.dybg.bleServicePkg;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;
import java.util.UUID;

public class BleWorker {
    private static final String TAG = "BleWorker";
    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    /**
     * Set by init; it must be a BleService, since every report casts it to that type.
     */
    private Context mContext;//Activity是Context的子类
    private BleWorker() {
    }

    /**
     * Returns true only when a GATT object was created; whether the connection succeeds arrives
     * later in onConnectionStateChange. Returns false when there is no adapter or no device
     * object.
     */
    public boolean connect(String addr){

        LogManager.e("bleworker connect addr=" + addr);
        BluetoothAdapter mBluetoothAdapter = BleUtils.getBluetoothAdapter();
        if (mBluetoothAdapter == null) return false;
        mDevice = mBluetoothAdapter.getRemoteDevice(addr);
        if (mDevice == null) {
            LogManager.e("IBtConnectionImpl Device not found.  Unable to connect.");
            return false;
        }
        synchronized (this) {
            // The previous GATT is closed inside the same lock, so only one connection object is
            // held at a time.
            closeGatt();
            // autoConnect false asks for a direct connection; on API 23 and later the transport is
            // also fixed to LE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mGatt = mDevice.connectGatt(mContext, false, mGattCallback,
                        BluetoothDevice.TRANSPORT_LE);
            } else {
                mGatt = mDevice.connectGatt(mContext, false, mGattCallback);
            }
            BleUtils.refreshGattCache(mGatt);
            return mGatt != null;
        }
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {


        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newstatus) {
            super.onConnectionStateChange(gatt, status, newstatus);

            LogManager.e("ble worker status=" + status + ",newstatus=" + newstatus);
            switch (newstatus) {
                case BluetoothProfile.STATE_CONNECTED:
                    // Only discovery starts here; clients aren't told of the connection until
                    // notifications are set up in onDescriptorWrite.
                    if (!gatt.discoverServices())
                        LogManager.e("BluetoothGattCallback Attempting to start service discovery:not success");
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // Closing releases this GATT so the next connect starts fresh; clients learn
                    // of it through code 10 with STATE_DISCONNECTED.
                    closeGatt();
                    Bundle bundle = new Bundle();
                    bundle.putInt("connect_status", newstatus);
                    ((BleService) mContext).sendRequest(10, bundle);
                    break;
                default:
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            LogManager.e("onServicesDiscovered " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                findCharacter(gatt.getServices());
            } else {
                LogManager.e("BluetoothGattCallback onServicesDiscovered received:" + status);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            // Clients are told the link is usable (code 10, STATE_CONNECTED) once the descriptor
            // write finishes successfully.
            LogManager.e("onDescriptorWrite  " + descriptor.getUuid().toString() + " " + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // A failed notification setup counts as a failed connection: the link is dropped
                // and never reported as connected.
                gatt.disconnect();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("connect_status", BluetoothProfile.STATE_CONNECTED);
            ((BleService) mContext).sendRequest(10, bundle);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogManager.e("onCharacteristicRead" + characteristic.getUuid().toString());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Forward notified data to the service
            Bundle bundle = new Bundle();
            // The value is taken from the characteristic object at callback time and sent as
            // receive_data under code 12.
            bundle.putByteArray("receive_data", characteristic.getValue());
            ((BleService) mContext).sendRequest(12, bundle);
        }
    };

    public synchronized void findCharacter(List<BluetoothGattService> gattServices) {
        System.out.println("initGattServices init");
        // Does nothing if the GATT was closed before discovery finished.
        if (gattServices == null || mGatt == null) return;

        for (BluetoothGattService gattService : gattServices) {
            String serviceUuid = gattService.getUuid().toString();
            UUID uuid = gattService.getUuid();
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService
                    .getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                String charUuid = gattCharacteristic.getUuid().toString();
                // Only the characteristic with this fixed UUID string is used; the first match in
                // service order wins and ends the search.
                if(!charUuid.equals("0000ffb2-0000-1000-8000-00805f9b34fb"))
                    continue;
                mCharacteristic = gattCharacteristic;
                mGatt.setCharacteristicNotification(mCharacteristic, true);
                // Local notification is paired with writing ENABLE_NOTIFICATION_VALUE to the
                // characteristic's first descriptor so the remote device starts notifying;
                // onDescriptorWrite handles the outcome.
                BluetoothGattDescriptor descriptor = mCharacteristic.getDescriptors().get(0);
                descriptor
                        .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                mGatt.writeDescriptor(descriptor);

                System.out.println("已经找到，连接成功！");

                return;
            }
        }

        // When no characteristic matches, nothing is reported, so clients get no STATE_CONNECTED
        // for this connection.
        return;

    }

    public synchronized void writeCharacter(byte[] data) {

        // A write needs both a live GATT and a found characteristic; otherwise the worker closes
        // the GATT and reports STATE_DISCONNECTED under code 10.
        if (mGatt != null && mCharacteristic != null) {
            mCharacteristic.setValue(data);
            mGatt.writeCharacteristic(mCharacteristic);
        } else {

            closeGatt();
            Bundle bundle = new Bundle();
            bundle.putInt("connect_status", BluetoothProfile.STATE_DISCONNECTED);
            ((BleService) mContext).sendRequest(10, bundle);
            return;
        }

        return;
    }

    /**
     * Unlike closeGatt, this disconnects before closing; both set mGatt to null, so later calls do
     * nothing.
     */
    public synchronized void disConnect() {
        if (mGatt != null) {
            BleUtils.refreshGattCache(mGatt);
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    public synchronized void closeGatt() {
        if (mGatt != null) {
            BleUtils.refreshGattCache(mGatt);
            mGatt.close();
            mGatt = null;
        }

    }

    private static BleWorker instance = null;

    /**
     * Creates the single instance lazily, checking null again inside the lock.
     */
    public static BleWorker getInstance() {
        if (instance == null) {
            synchronized (BluetoothService.class) {
                if (instance == null) {
                    instance = new BleWorker();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }
}
