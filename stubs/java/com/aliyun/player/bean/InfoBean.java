// Stand-in for the Aliyun player SDK's InfoBean (com.aliyun.player.bean): an event the player reports.
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code = InfoCode.Unknown;
    private long extraValue;

    public InfoCode getCode() { return code; }
    public long getExtraValue() { return extraValue; }
}
