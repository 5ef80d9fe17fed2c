// Stand-in for the Alibaba Cloud VOD upload SDK's VODUploadClient (com.alibaba.sdk.android.vod.upload).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);
    void addFile(String filePath, VodInfo vodInfo);
    void clearFiles();
    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
    void resumeWithAuth(String uploadAuth);
    void start();
    void stop();
    void pause();
    void resume();
}
