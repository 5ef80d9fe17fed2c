package com.belbefen.ttq.modules.liveroom.data.domain;

/**
 * One stream of a live room (e.g. a definition) under the label shown in the source list.
 */
public class LiveSource {
    private String lable;
    private String url;

    public String getLable() { return lable; }

    public void setLable(String lable) { this.lable = lable; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
