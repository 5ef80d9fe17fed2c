// Stand-in for the old Aliyun (Qupai) recorder SDK's OnTextureIdCallBack (com.qu.preview.callback).
package com.qu.preview.callback;

public interface OnTextureIdCallBack {
    int onTextureIdBack(int textureId, int width, int height, float[] matrix);

    int onScaledIdBack(int textureId, int width, int height, float[] matrix);
}
