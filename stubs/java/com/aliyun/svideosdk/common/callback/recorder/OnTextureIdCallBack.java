// Stand-in for the Aliyun short video SDK's OnTextureIdCallBack (com.aliyun.svideosdk.common.callback.recorder).
package com.aliyun.svideosdk.common.callback.recorder;

public interface OnTextureIdCallBack {
    int onTextureIdBack(int textureId, int texWidth, int texHeight, float[] transformMatrix);

    int onScaledIdBack(int textureId, int texWidth, int texHeight, float[] transformMatrix);

    void onTextureDestroyed();
}
