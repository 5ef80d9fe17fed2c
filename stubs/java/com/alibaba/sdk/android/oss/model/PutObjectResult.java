// Stand-in for the Alibaba Cloud OSS SDK's PutObjectResult (com.alibaba.sdk.android.oss.model).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
