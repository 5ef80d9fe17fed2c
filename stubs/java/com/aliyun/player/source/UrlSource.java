// Stand-in for the Aliyun player SDK's UrlSource (com.aliyun.player.source).
package com.aliyun.player.source;

public class UrlSource extends SourceBase {
    private String uri;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
}
