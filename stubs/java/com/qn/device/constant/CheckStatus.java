// Stand-in for the QN BLE scale SDK enum com.qn.device.constant.CheckStatus: the result codes handed to
// QNResultCallback.
package com.qn.device.constant;

public enum CheckStatus {
    OK(0, "成功"),
    BLE_DISABLED(1, "蓝牙未开启"),
    NO_DEVICE(2, "未找到设备");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
