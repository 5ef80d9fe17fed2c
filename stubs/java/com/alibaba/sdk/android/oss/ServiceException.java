// Stand-in for the Alibaba Cloud OSS SDK's ServiceException (com.alibaba.sdk.android.oss): an error the OSS
// service answers; the stand-in reaches no service, so none is raised.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }
}
