// Stand-in for the Aliyun short video SDK's BlurBackground (com.aliyun.svideosdk.common.struct.effect).
package com.aliyun.svideosdk.common.struct.effect;

public class BlurBackground {
    private int id;

    public int getId() {
        return id;
    }
}
