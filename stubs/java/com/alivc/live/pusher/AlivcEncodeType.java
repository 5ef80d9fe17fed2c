// Stand-in for the Aliyun live pusher SDK's AlivcEncodeType (com.alivc.live.pusher).
package com.alivc.live.pusher;

public enum AlivcEncodeType {
    Encode_TYPE_H264, Encode_TYPE_H265
}
