// Stand-in for the Aliyun live pusher SDK's AlivcResolutionEnum (com.alivc.live.pusher): portrait
// push sizes, the short side named by the value and the long side at 16:9.
package com.alivc.live.pusher;

import com.alivc.live.annotations.AlivcLiveMode;

public enum AlivcResolutionEnum {
    RESOLUTION_180P(180), RESOLUTION_240P(240), RESOLUTION_360P(360), RESOLUTION_480P(480),
    RESOLUTION_540P(540), RESOLUTION_720P(720), RESOLUTION_1080P(1080);

    private final int shortSide;

    AlivcResolutionEnum(int shortSide) {
        this.shortSide = shortSide;
    }

    public static int getResolutionWidth(AlivcResolutionEnum resolution, AlivcLiveMode mode) {
        return resolution == null ? 0 : resolution.shortSide;
    }

    public static int getResolutionHeight(AlivcResolutionEnum resolution, AlivcLiveMode mode) {
        return resolution == null ? 0 : (resolution.shortSide * 16 / 9 + 1) / 2 * 2;
    }
}
