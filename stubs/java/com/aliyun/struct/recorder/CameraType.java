// Stand-in for the old Aliyun (Qupai) recorder SDK's CameraType (com.aliyun.struct.recorder).
package com.aliyun.struct.recorder;

public enum CameraType {
    BACK(0), FRONT(1);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
