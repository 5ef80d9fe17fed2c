// Stand-in for the Aliyun live pusher SDK's VersionUtils (com.alivc.live.biz.utils): compares dotted versions.
package com.alivc.live.biz.utils;

public class VersionUtils {

    /** Negative, zero or positive as v1 is below, equal to or above v2; a missing or non-numeric part counts as 0. */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int index = 0; index < Math.max(a.length, b.length); index++) {
            int x = index < a.length ? number(a[index]) : 0;
            int y = index < b.length ? number(b[index]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
