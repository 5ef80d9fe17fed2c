// Stand-in for the Aliyun live pusher SDK's AlivcLiveStreamProtocol (com.alivc.live.annotations).
package com.alivc.live.annotations;

public enum AlivcLiveStreamProtocol {
    AlivcLiveStreamRtmp("rtmp://"), AlivcLiveStreamArtc("artc://");

    private final String prefix;

    AlivcLiveStreamProtocol(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
