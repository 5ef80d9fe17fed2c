// Stand-in for the old Aliyun (Qupai) recorder SDK's EffectFilter (com.aliyun.struct.effect): a filter folder.
package com.aliyun.struct.effect;

public class EffectFilter {
    private final String path;

    public EffectFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
