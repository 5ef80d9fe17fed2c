/*
 * Encrypts one string per call with a key derived from a fixed constant, so every call shares one
 * key while each output differs through its own IV.
 */
package so.ttq.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 将敏感参数以 AES/CBC/PKCS5Padding 方式加密，随机 IV 拼接在密文之前并以 Base64 输出。
 */
public final class SensitiveParamEncryptor {

    private static final String SECRET = "YOUR_SECRET_KEY";
    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private SensitiveParamEncryptor() {
    }

    public static String encrypt(String plainText) {
        try {
            // The key is the SHA-256 digest of SECRET's UTF-8 bytes, always 32 bytes, so AES runs
            // with a 256-bit key.
            byte[] keyBytes = sha256(SECRET.getBytes(UTF_8));
            byte[] ivBytes = new byte[IV_LENGTH];
            // A fresh IV on each call makes identical inputs encrypt differently. A decryptor must
            // read the first 16 bytes back as the IV.
            SECURE_RANDOM.nextBytes(ivBytes);

            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));

            byte[] encrypted = cipher.doFinal(plainText.getBytes(UTF_8));
            // PKCS5 pads to the next multiple of 16. A 5-byte input gives 16 ciphertext bytes, 32
            // combined bytes and 44 Base64 characters without line breaks.
            byte[] combined = new byte[ivBytes.length + encrypted.length];
            System.arraycopy(ivBytes, 0, combined, 0, ivBytes.length);
            System.arraycopy(encrypted, 0, combined, ivBytes.length, encrypted.length);

            return Base64.encodeToString(combined, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Encrypt sensitive parameter failed", e);
        }
    }

    private static byte[] sha256(byte[] value) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest(value);
    }
}
