/*
 * Broadcast receiver that turns intents carrying an integer "ble_operation" into calls on a
 * THserviceV3. The codes are 1 to show the remind dialog, 2 to connect to an address, 3 to report
 * the current status, 4 to stop monitoring and 5 to reinitialize data. Any other code, including a
 * missing extra (read as 0), is ignored. Only the constructor that takes the service sets
 * mThservice and sets i to 10, so the logged i shows which constructor built the instance.
 */
package so.ttq.dybg.BleService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.dybg.THserviceV3;
import so.ttq.utils.TSystemUtil;

public class BleReceiver1 extends BroadcastReceiver {

    private static final String TAG = "BleReceiver";
    THserviceV3 mThservice;
    int i = 0;

    /**
     * Leaves mThservice null and i at 0; operations 1 to 5 all dereference mThservice, so handling
     * them needs the other constructor.
     */
    public BleReceiver1() {

    }

    public BleReceiver1(THserviceV3 thservice) {
        mThservice = thservice;
        i = 10;
        LogManager.e("blereceiver thserivce=" + thservice + ",mthservice=" + mThservice + ",pName=" + TSystemUtil.getCurProcessName(thservice) + ",i=" + i);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogManager.e("blereceiver pName=" + TSystemUtil.getCurProcessName(context) + ",i=" + i);
        // The default 0 matches no case, so an intent without this extra falls through the switch.
        int op = intent.getIntExtra("ble_operation", 0);
        switch (op) {
            case 1:
                // show the remind dialog; without a code, repeat the last event silently
                int remindCode = intent.getIntExtra("remind_code", -1);
                boolean sound = true;
                LogManager.e("blereceiver showremind code=" + remindCode);
                // -1 is the sentinel for an absent code; for example, an intent without
                // remind_code shows the service's current eventCode with sound off.
                if (remindCode == -1) {
                    remindCode = mThservice.eventCode;
                    sound = false;
                }
                mThservice.showRemindDialog(remindCode, sound);
                break;
            case 2:
                // connect to the given device
                String address = intent.getStringExtra("ble_address");
                String name = intent.getStringExtra("ble_name");
                LogManager.e("blereceiver connect address=" + address);
                // A null or empty address makes this operation do nothing.
                if (!TextUtils.isEmpty(address)) {
                    // A live link to the same address only repeats the status.
                    if (mThservice.isConnected && address.equals(mThservice.mDevice.getAddress())) {
                        mThservice.notifyStatusChange(mThservice.statusCode);
                    } else {
                        // The old link is dropped before binding the new device; for example, when
                        // connected to A and asked for B, A is disconnected and then B is bound.
                        mThservice.isConnected = false;
                        mThservice.disConnection();
                        BleDeviceBean device = new BleDeviceBean(name, address);
                        mThservice.bindBluetooth(device);
                    }
                }
                break;
            case 3:
                LogManager.e("blereceiver getstatus");
                // Reports the service's statusCode as it stands, without changing it.
                mThservice.notifyStatusChange(mThservice.statusCode);
                break;
            case 4:
                LogManager.e("blereceiver stopmonitor");
                mThservice.stopMonitor();
                break;
            case 5:
                LogManager.e("blereceiver initdata");
                mThservice.initData();
                break;

        }
    }
}
