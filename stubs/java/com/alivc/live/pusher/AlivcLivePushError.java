// Stand-in for the Aliyun live pusher SDK's AlivcLivePushError (com.alivc.live.pusher): error codes with a message.
package com.alivc.live.pusher;

public enum AlivcLivePushError {
    ALIVC_COMMON_RETURN_SUCCESS(0, "success"),
    ALIVC_FRAMEWORK_VIDEO_ENCODER_CREATE_ENCODER_FAILED(20971522, "video encoder create failed"),
    ALIVC_PUSHER_ERROR_DEVICE(-1, "device error");

    private final int code;
    private String msg;

    AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
