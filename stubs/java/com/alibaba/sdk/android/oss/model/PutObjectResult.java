// Stand-in for the Alibaba Cloud OSS SDK's PutObjectResult (com.alibaba.sdk.android.oss.model).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    // HTTP status of the upload response; the stand-in OSSClient never returns a result.
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
