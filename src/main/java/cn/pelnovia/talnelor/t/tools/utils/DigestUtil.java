package cn.pelnovia.talnelor.t.tools.utils;

import android.util.Base64;

import cn.talnelor.java.toolbox.encrypts.Md5;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 digests (as used for request signs, file checks and cache names) and AES text encryption.
 * The MD5 work is that of cn.talnelor.java.toolbox.encrypts.Md5.
 */
public abstract class DigestUtil {

    /**
     * MD5 of the text as 32 lowercase hex digits, e.g. mathMd5("abc", 0) gives
     * "900150983cd24fb0d6963f7d28e17f72". flags: 0 is the only form, the one every caller asks for.
     */
    public static String mathMd5(String content, int flags) {
        return Md5.safeEncodeToHexString(content);
    }

    /**
     * MD5 of the file's bytes as 32 lowercase hex digits; null when the file can't be read.
     */
    public static String mathFileMd5(File file, int flags) {
        return Md5.safeEncodeToHexString(file);
    }

    public static String mathFileMd5(String path, int flags) {
        return mathFileMd5(new File(path), flags);
    }

    /**
     * MD5 of everything left in the stream, which is closed afterwards; null when it can't be read.
     */
    public static String mathStreamMd5(InputStream inputStream, int flags) {
        try {
            return Md5.safeEncodeToHexString(inputStream);
        } finally {
            IOUtil.quietClose(inputStream);
        }
    }

    /**
     * AES/ECB/PKCS5Padding with the MD5 of the password as the 128-bit key; the cipher text is
     * returned as Base64 without line breaks. Null when encryption fails.
     */
    public static String encodeAESToString(String content, String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(password));
            byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encodeAESToString with the same password. Null when the text was not made with it.
     */
    public static String decodeAESToString(String content, String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(password));
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec aesKey(String password) {
        return new SecretKeySpec(Md5.safeEncode(password.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
