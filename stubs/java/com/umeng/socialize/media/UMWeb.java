// Stand-in for the Umeng share class com.umeng.socialize.media.UMWeb: a web link shared with title, text and thumb.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
