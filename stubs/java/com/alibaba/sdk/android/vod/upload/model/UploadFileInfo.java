// Stand-in for the Alibaba Cloud VOD upload SDK's UploadFileInfo (com.alibaba.sdk.android.vod.upload.model).
package com.alibaba.sdk.android.vod.upload.model;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;

public class UploadFileInfo {
    private String filePath;
    private VodInfo vodInfo;
    private UploadStateType status = UploadStateType.INIT;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public VodInfo getVodInfo() { return vodInfo; }
    public void setVodInfo(VodInfo vodInfo) { this.vodInfo = vodInfo; }
    public UploadStateType getStatus() { return status; }
    public void setStatus(UploadStateType status) { this.status = status; }

    @Override
    public String toString() {
        return "UploadFileInfo{filePath=" + filePath + ", status=" + status + "}";
    }
}
