// Stand-in for the Aliyun player SDK's SourceBase (com.aliyun.player.source).
package com.aliyun.player.source;

public abstract class SourceBase {
    protected String mTitle;

    public String getTitle() { return mTitle; }
    public void setTitle(String title) { mTitle = title; }
}
