// Stand-in for the Alibaba Cloud VOD upload SDK's VodInfo (com.alibaba.sdk.android.vod.upload.model).
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String fileName;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
}
