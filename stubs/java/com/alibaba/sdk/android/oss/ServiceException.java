// Stand-in for the Alibaba Cloud OSS SDK's ServiceException (com.alibaba.sdk.android.oss): an error the OSS
// service (here the backend stand-in) answers, with its status as the error code.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private String errorCode;

    public ServiceException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
