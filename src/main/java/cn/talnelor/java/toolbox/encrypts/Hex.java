package cn.talnelor.java.toolbox.encrypts;

/**
 * Hexadecimal text of byte arrays.
 */
public final class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
        throw new RuntimeException("undefinde constructor");
    }

    /**
     * Two lowercase digits per byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0". A null array (a failed
     * digest) gives null.
     */
    public static String encodeToString(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }
}
