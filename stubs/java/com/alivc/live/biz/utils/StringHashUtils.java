// Stand-in for the Aliyun live pusher SDK's StringHashUtils (com.alivc.live.biz.utils): MD5 of a string, in hex.
package com.alivc.live.biz.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringHashUtils {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }
}
