// Stand-in for the Alibaba Cloud VOD upload SDK's VODUploadCallback (com.alibaba.sdk.android.vod.upload):
// the upload's events, each empty here.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public class VODUploadCallback {
    public void onUploadStarted(UploadFileInfo info) { }
    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) { }
    public void onUploadSucceed(UploadFileInfo info) { }
    public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) { }
    public void onUploadFailed(UploadFileInfo info, String code, String message) { }
    public void onUploadTokenExpired() { }
    public void onUploadRetry(String code, String message) { }
    public void onUploadRetryResume() { }
}
