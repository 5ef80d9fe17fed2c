// Stand-in for the Alibaba Cloud OSS SDK's PutObjectResult (com.alibaba.sdk.android.oss.model).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    // HTTP status of the upload response.
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
