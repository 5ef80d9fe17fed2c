// Stand-in for the QN BLE scale SDK class com.qn.device.out.QNConfig: the SDK's settings, kept in memory.
package com.qn.device.out;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;

public class QNConfig {

    private boolean onlyScreenOn;

    /** Whether scans run only while the screen is on. */
    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }

    public void save(QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }
}
