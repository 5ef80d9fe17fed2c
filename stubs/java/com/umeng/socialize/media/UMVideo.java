// Stand-in for the Umeng share class com.umeng.socialize.media.UMVideo: a video link shared.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }
}
