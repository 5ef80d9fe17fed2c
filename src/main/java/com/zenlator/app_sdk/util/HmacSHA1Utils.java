/*
 * Computes an HMAC-SHA1 signature of a string and returns it Base64-encoded, with key and data
 * both turned into bytes in the caller's charset.
 */
package com.zenlator.app_sdk.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSHA1Utils {

    private HmacSHA1Utils() {
    }

    private static final String ALGORITHM = "HmacSHA1";

    public static String signatureString(String data, String key, String charsetName) throws InvalidKeyException, NoSuchAlgorithmException, IllegalStateException, UnsupportedEncodingException {
        byte[] sigBytes = signature(data, key, charsetName);
        // Base64.DEFAULT ends its output with a newline, which trim removes; the 20-byte digest
        // encodes to 28 characters, short of the line-wrap width.
        return Base64.encodeToString(sigBytes, Base64.DEFAULT).trim();
    }

    private static byte[] signature(String data, String key, String charsetName) throws NoSuchAlgorithmException, InvalidKeyException, IllegalStateException, UnsupportedEncodingException {
        // An unknown charsetName throws UnsupportedEncodingException here, before any MAC work.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(charsetName), ALGORITHM);
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(signingKey);
        return mac.doFinal(data.getBytes(charsetName));
    }

}
