// Stand-in for the Aliyun short video SDK's VideoQuality (com.aliyun.svideosdk.common.struct.common).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
