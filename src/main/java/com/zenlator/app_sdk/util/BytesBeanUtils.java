/*
 * Converts between two-byte arrays and signed 16-bit values in little- or big-endian order. The
 * static helpers wrap the array or a ByteArrayOutputStream in one of the nested DataInputStream
 * and DataOutputStream subclasses, which add byte-swapping reads and byte-by-byte writes, and
 * catch IOException themselves.
 */
package com.zenlator.app_sdk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * byte数组与short数值之间的字节序转换
 */
public final class BytesBeanUtils {

    /**
     * Reads only the first two bytes, low byte first: {0x34, 0x12} gives 4660 and {0xFF, 0x80}
     * gives -32513. With fewer than two bytes the read fails, the stack trace is printed and 0 is
     * returned.
     */
    public static int bytes2int(byte[] bytes) {
        int temp = 0;
        int res = 0;
        DataInputStreamLittleEndian dis = new DataInputStreamLittleEndian(new ByteArrayInputStream(bytes));
        try {
            temp = dis.readShortLittleEndian();
        } catch (IOException e) {
            e.printStackTrace();
        }
        res = temp;
        return res;
    }


    /**
     * High byte first, so {0x12, 0x34} gives 4660.
     */
    public static int bytes2intBig(byte[] bytes) {
        int temp = 0;
        int res = 0;
        DataInputStreamLittleEndian dis = new DataInputStreamLittleEndian(new ByteArrayInputStream(bytes));
        try {
            temp = dis.readShortLittleEndianBig();
        } catch (IOException e) {
            e.printStackTrace();
        }
        res = temp;
        return res;
    }


    /**
     * Only the low 16 bits survive the cast: 0x12345 gives {0x45, 0x23}.
     */
    public static byte[] int2bytes(int value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStreamLittleEndian obs = new DataOutputStreamLittleEndian(baos);
        try {
            obs.writeShortLittleEndian((short) value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * High byte first: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] int2bytesBig(int value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStreamLittleEndian obs = new DataOutputStreamLittleEndian(baos);
        try {
            obs.writeShortLittleEndianbig((short) value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    public static class DataInputStreamLittleEndian extends DataInputStream {


        public DataInputStreamLittleEndian(InputStream in) {
            super(in);
        }

        public final short readShortLittleEndian() throws IOException {
            short bootTmp = readShort();
            // readShort reads high byte first; the shifts swap the two bytes and the masks drop
            // the sign bits the shifts spread.
            bootTmp = (short) ((bootTmp << 8) & 0xff00 | (bootTmp >> 8 & 0x00ff));
            return bootTmp;
        }

        public final short readShortLittleEndianBig() throws IOException {
            return readShort();
        }

        public final int readIntLittleEndian() throws IOException {
            int temp = readInt();
            // Reverses the four bytes readInt assembled: 0x01020304 becomes 0x04030201.
            return (temp << 24 & 0xff000000) | (temp << 8 & 0x00ff0000) | (temp >> 8 & 0x0000ff00) | (temp >> 24 & 0x000000ff);

        }
    }

    public static class DataOutputStreamLittleEndian extends DataOutputStream {

        public DataOutputStreamLittleEndian(OutputStream out) {
            super(out);
        }

        public final void writeShortLittleEndian(short v) throws IOException {
            writeByte(v & 0xff);
            // Masking after the shift discards sign extension from negative values.
            writeByte(v >> 8 & 0xff);
        }

        public final void writeShortLittleEndianbig(short v) throws IOException {
            writeByte(v >>8 & 0xff);
            writeByte(v & 0xff);
        }

        /**
         * Lowest byte first, the inverse of readIntLittleEndian.
         */
        public final void writeIntLittleEndian(int v) throws IOException {
            writeByte(v & 0xff);
            writeByte(v >> 8 & 0xff);
            writeByte(v >> 16 & 0xff);
            writeByte(v >> 24 & 0xff);
        }
    }



}
