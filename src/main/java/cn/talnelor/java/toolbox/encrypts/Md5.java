/*
 * Computes MD5 digests of strings, byte arrays, streams and files. Stream and file input is first
 * read fully into memory and then hashed as one byte array. The encode methods throw their checked
 * exceptions. The safeEncode variants print the stack trace and return null instead. The hex
 * variants pass that result, which may be null, to Hex.encodeToString.
 */
package cn.talnelor.java.toolbox.encrypts;

import cn.talnelor.java.toolbox.kits.IoKit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Md5 {
    public static byte[] encode(String data) throws NoSuchAlgorithmException {
        // String.getBytes() uses the platform default charset, so the same text can give different
        // digests on platforms with different default charsets.
        return encode(data.getBytes());
    }

    public static byte[] encode(byte[] data) throws NoSuchAlgorithmException {
        // A new MessageDigest is made on each call, so calls share no digest state.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(data);
        return digest.digest();
    }

    // The read buffer is capped at 1 MiB by IoKit, but the whole stream content is held in memory.
    // The stream is not closed here, so the caller owns it.
    public static byte[] encode(InputStream in) throws NoSuchAlgorithmException, IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[IoKit.safeGetBufferSize(in, 1024 * 1024)];
        int length;
        while (-1 != (length = in.read(buffer))) {
            outputStream.write(buffer, 0, length);
        }
        return encode(outputStream.toByteArray());
    }

    // The stream is closed in finally, on success and on any exception alike.
    public static byte[] encode(File file) throws IOException, NoSuchAlgorithmException {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return encode(inputStream);
        } finally {
            IoKit.safeClose(inputStream);
        }
    }

    // Null means the algorithm lookup failed.
    public static byte[] safeEncode(String data) {
        try {
            return encode(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] safeEncode(byte[] data) {
        try {
            return encode(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] safeEncode(InputStream in) {
        try {
            return encode(in);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] safeEncode(File file) {
        try {
            return encode(file);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    // On a read or algorithm failure, safeEncode returns null and that null goes straight into
    // Hex.encodeToString.
    public static String safeEncodeToHexString(File file) {
        return Hex.encodeToString(safeEncode(file));
    }

    public static String safeEncodeToHexString(String data) {
        return Hex.encodeToString(safeEncode(data));
    }

    public static String safeEncodeToHexString(byte[] data) {
        return Hex.encodeToString(safeEncode(data));
    }

    public static String safeEncodeToHexString(InputStream in) {
        return Hex.encodeToString(safeEncode(in));
    }
}
