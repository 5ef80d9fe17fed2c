/*
 * Provides a string emptiness check that accepts null without throwing.
 */
package com.zenlator.app_sdk.util;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
