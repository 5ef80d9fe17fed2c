// Stand-in for the QN BLE scale SDK interface com.qn.device.listener.QNResultCallback: the result of one call
// (a com.qn.device.constant.CheckStatus code and its message).
package com.qn.device.listener;

public interface QNResultCallback {

    void onResult(int code, String msg);
}
