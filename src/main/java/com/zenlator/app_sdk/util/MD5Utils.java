/*
 * Produces lowercase hex MD5 digests of a string, of its hex digest again, or of a file's
 * contents.
 */
package com.zenlator.app_sdk.util;

import java.io.FileInputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public final class MD5Utils {

    private MD5Utils() {
    }

    public static String md5(String text) {
        return new String(Hex.encodeHex(DigestUtils.md5(text)));
    }

    public static String md5d(String str) {
        return md5(md5(str).toLowerCase());

    }

    public static String md5File(String filePath) throws Exception {
        FileInputStream fis = new FileInputStream(filePath);
        try {
             // Read failures are rethrown as a plain Exception with only the message; a missing
             // file throws earlier, from the constructor.
             return new String(Hex.encodeHex(DigestUtils.md5(fis))).toLowerCase();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            WebUtils.closeInputStream(fis);
        }
    }

}
