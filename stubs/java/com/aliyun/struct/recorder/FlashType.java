// Stand-in for the old Aliyun (Qupai) recorder SDK's FlashType (com.aliyun.struct.recorder).
package com.aliyun.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
