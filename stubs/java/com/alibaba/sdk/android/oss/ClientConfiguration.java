// Stand-in for the Alibaba Cloud OSS SDK's ClientConfiguration (com.alibaba.sdk.android.oss).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    public static ClientConfiguration getDefaultConf() {
        return new ClientConfiguration();
    }
}
