// Stand-in for the Alibaba Cloud VOD upload SDK's VODUploadClientImpl (com.alibaba.sdk.android.vod.upload): this
// build reaches no VOD service. start() goes through the files added, on a worker thread: each is reported
// started (the app then hands over its upload auth) and then failed; nothing is uploaded.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    public static final String ERROR_CODE = "UploadUnavailable";

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private volatile boolean stopped;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public synchronized void clearFiles() {
        files.clear();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
    }

    @Override
    public void start() {
        stopped = false;
        final List<UploadFileInfo> pending;
        synchronized (this) {
            pending = new ArrayList<>();
            for (UploadFileInfo info : files) {
                if (info.getStatus() == UploadStateType.INIT) {
                    pending.add(info);
                }
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : pending) {
                    if (stopped || callback == null) {
                        return;
                    }
                    info.setStatus(UploadStateType.UPLOADING);
                    callback.onUploadStarted(info);
                    info.setStatus(UploadStateType.FAIlURE);
                    callback.onUploadFailed(info, ERROR_CODE, "VOD upload unavailable: " + info.getFilePath() + " was not sent");
                }
            }
        }, "vod-upload").start();
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
