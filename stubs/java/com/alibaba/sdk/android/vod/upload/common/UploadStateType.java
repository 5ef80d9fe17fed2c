// Stand-in for the Alibaba Cloud VOD upload SDK's UploadStateType (com.alibaba.sdk.android.vod.upload.common).
package com.alibaba.sdk.android.vod.upload.common;

public enum UploadStateType {
    INIT, UPLOADING, PAUSED, CANCELED, FAIlURE, SUCCESS
}
