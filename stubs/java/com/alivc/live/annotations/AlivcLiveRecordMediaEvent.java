// Stand-in for the Aliyun live pusher SDK's AlivcLiveRecordMediaEvent (com.alivc.live.annotations):
// local-record events by the id the engine reports; negative ids are errors.
package com.alivc.live.annotations;

public enum AlivcLiveRecordMediaEvent {
    START(1), STOP(2), ERROR(-1);

    private final int value;

    AlivcLiveRecordMediaEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AlivcLiveRecordMediaEvent fromValue(int value) {
        for (AlivcLiveRecordMediaEvent event : values()) {
            if (event.value == value) {
                return event;
            }
        }
        return ERROR;
    }

    public boolean isOccurError() {
        return value < 0;
    }
}
