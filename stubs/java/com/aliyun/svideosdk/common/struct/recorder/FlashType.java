// Stand-in for the Aliyun short video SDK's FlashType (com.aliyun.svideosdk.common.struct.recorder).
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
