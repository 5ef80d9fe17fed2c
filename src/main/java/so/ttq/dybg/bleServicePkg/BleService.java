/*
 * Android service that gives clients the BluetoothService binder and runs every BLE request and
 * result on the main thread. Binder calls and BleWorker callbacks both come in through
 * sendRequest, which posts a Message to mHandler. handleMessage then turns each code into a
 * BleWorker action, or hands codes 10 to 12 to BluetoothService.setResponse to reach clients.
 * onCreate wires the three together and starts and binds CalService. While
 * KeepLiveService.needKeepLive() holds, it rebinds CalService when that link drops and restarts
 * itself after destruction.
 */
package so.ttq.dybg.bleServicePkg;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import so.ttq.dybg.KeepLiveService;

public class BleService extends Service implements Handler.Callback, BleRequest {
    private static final String TAG = "BleService";
    BluetoothService mBinder;
    BleWorker mBleWorker;
    Handler mHandler;
    boolean isBind = false;
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared first so unbindCalService won't try to unbind a dead connection; a rebind
            // happens only while keep-alive is required.
            isBind = false;
            if (KeepLiveService.needKeepLive()) {
                bindCalService();
            }
        }
    };

    public BleService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run before any request reaches the worker, because its GATT callbacks cast the
        // stored context back to BleService to post results.
        mBleWorker = BleWorker.getInstance();
        mBleWorker.init(this);
        // A main-looper handler moves requests from binder threads and GATT callback threads onto
        // one thread, so they run one after another.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mBinder = BluetoothService.getInstance();
        mBinder.setBleRequest(this);
        bindCalService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean handleMessage(Message msg) {

        int code = msg.what;
        Bundle dataBundle = msg.getData();
        // Codes: 1 connects to the address in the bundle, 2 disconnects, 3 closes the GATT, 7
        // writes bytes, 8 shuts everything down, and 10 to 12 pass results to clients; any other
        // code is ignored.
        switch (code) {
            case 1:
                if (dataBundle != null) {
                    String addr = dataBundle.getString("connect_address");
                    mBleWorker.connect(addr);
                }
                break;
            case 2:
                mBleWorker.disConnect();
                break;
            case 3:
                mBleWorker.closeGatt();
                break;
            case 7:

                byte[] senddata = dataBundle.getByteArray("request_data");
                mBleWorker.writeCharacter(senddata);
                break;
            case 8:
                mBleWorker.disConnect();
                unbindCalService();
                stopCalService();
                stopSelf();
                break;
            case 10:
            case 11:
            case 12:
                mBinder.setResponse(code, msg.getData());
                break;
        }
        return false;
    }

    @Override
    public void sendRequest(int code, Bundle data) {
        Message msg = mHandler.obtainMessage();
        msg.what = code;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startService(new Intent(this, KeepLiveService.class));
        return START_STICKY;
    }

    public void bindCalService() {
        if (BleUtils.isBleAvailable(this)) {
            Intent it = new Intent(this, CalService.class);
            startService(it);
            bindService(it, mServiceConnection, Context.BIND_IMPORTANT);
        }

    }

    @Override
    public void onDestroy() {
        mBleWorker.disConnect();
        unbindCalService();
        super.onDestroy();
        if (KeepLiveService.needKeepLive()) {
            // Restarting itself here keeps the service running after destruction while keep-alive
            // is required.
            startService(new Intent(this, BleService.class));
        }
    }

    public void unbindCalService() {
        if (isBind && mServiceConnection != null) {
            try {
                unbindService(mServiceConnection);
            } catch (Exception e) {
            }
        }
    }

    public void stopCalService() {
        final Intent intent = new Intent(this, CalService.class);
        stopService(intent);
    }
}
