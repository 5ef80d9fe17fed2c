// Stand-in for the old Aliyun (Qupai) recorder SDK's obfuscated record callback (com.aliyun.d.b.e).
package com.aliyun.d.b;

import android.graphics.Bitmap;

public interface e {
    void onComplete(boolean validClip, long clipDuration);

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);

    void onInitReady();

    void onDrawReady();

    void onPictureBack(Bitmap bitmap);

    void onPictureDataBack(byte[] data);
}
