// Stand-in for the Aliyun short video SDK's EffectFilter (com.aliyun.svideosdk.common.struct.effect): a
// filter folder; its name is the folder's name, and a filter built with no path is "no filter".
package com.aliyun.svideosdk.common.struct.effect;

import java.io.File;

public class EffectFilter {
    private final String path;

    public EffectFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path == null || path.isEmpty() ? null : new File(path).getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EffectFilter)) return false;
        String other = ((EffectFilter) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public static class Builder {
        private String path;

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public EffectFilter build() {
            return new EffectFilter(path);
        }
    }
}
