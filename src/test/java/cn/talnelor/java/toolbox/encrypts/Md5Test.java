/*
 * Checks Md5's lowercase hex digest of a string, Hex's two digits per byte, equal digests from a
 * byte array and a stream over it, and null from Hex for null.
 */
package cn.talnelor.java.toolbox.encrypts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Md5Test {

    @Test
    public void hexDigestIsLowercaseAndKeepsLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.safeEncodeToHexString("abc"));
        assertEquals("0000", Hex.encodeToString(new byte[]{0, 0}));
        // 0x0f keeps its leading zero as "0f", and negative bytes print unsigned.
        assertEquals("0fa0ff", Hex.encodeToString(new byte[]{0x0f, (byte) 0xa0, (byte) 0xff}));
    }

    @Test
    public void streamAndBytesGiveTheSameDigest() {
        byte[] data = "appKey1001700000000000".getBytes(StandardCharsets.UTF_8);
        assertEquals(Md5.safeEncodeToHexString(data), Md5.safeEncodeToHexString(new ByteArrayInputStream(data)));
    }

    @Test
    public void failedDigestGivesNull() {
        assertNull(Hex.encodeToString(null));
    }
}
