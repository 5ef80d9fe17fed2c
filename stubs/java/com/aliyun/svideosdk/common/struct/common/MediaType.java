// Stand-in for the Aliyun short video SDK's MediaType (com.aliyun.svideosdk.common.struct.common).
package com.aliyun.svideosdk.common.struct.common;

public enum MediaType {
    ANY_VIDEO_TYPE, ANY_IMAGE_TYPE
}
