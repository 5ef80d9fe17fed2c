package com.zenlator.app_sdk.constant;

/**
 * Settings of the SDK.
 */
public final class Constant {
    private Constant() {
    }

    /**
     * Connect timeout of the SDK's http client.
     */
    public static final int REQUESTTIMEOUTINMILLIS = 30 * 1000;
}
