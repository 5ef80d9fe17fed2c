package com.zenlator.pda.library.utility;

/**
 * Byte conversions of the device protocol, which is little-endian.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /**
     * The byte as unsigned, 0 to 255: (byte) 0xF0 gives 240.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Up to four bytes, lowest first: {0x2C, 0x01, 0, 0} gives 300. Bytes past the fourth are
     * ignored.
     */
    public static int bytesToInt(byte[] bytes) {
        int result = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            result = (result << 8) | (bytes[i] & 0xFF);
        }
        return result;
    }
}
