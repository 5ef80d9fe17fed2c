// Stand-in for the Aliyun player SDK's ErrorCode (com.aliyun.player.bean).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000), ERROR_NETWORK_CONNECT_TIMEOUT(0x20030002);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
