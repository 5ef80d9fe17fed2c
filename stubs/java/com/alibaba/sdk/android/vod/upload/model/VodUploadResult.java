// Stand-in for the Alibaba Cloud VOD upload SDK's VodUploadResult (com.alibaba.sdk.android.vod.upload.model).
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
}
