// Stand-in for the Aliyun live pusher SDK's AlivcPreviewOrientationEnum (com.alivc.live.pusher).
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT(0), ORIENTATION_LANDSCAPE_HOME_RIGHT(90), ORIENTATION_LANDSCAPE_HOME_LEFT(270);

    private final int orientation;

    AlivcPreviewOrientationEnum(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
