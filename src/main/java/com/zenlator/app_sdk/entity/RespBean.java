package com.zenlator.app_sdk.entity;

/**
 * A reply handed to RespBack as JSON: {"type": ..., "content": {...}}, where type is
 * "WTDeviceInfo" (content an InfoBean) or "WTHistory" (a HistoryPumpBean or HistoryBloodBean).
 */
public class RespBean {
    private String type;
    private Object content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
