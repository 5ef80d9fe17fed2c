/*
 * Wraps one short in a DataBundle under a single key and converts it to and from a 2-byte
 * little-endian array. An instance starts empty, takes bytes through the DataBundle constructor,
 * or stores a given value. getValue and setValue access the bundle entry that getByteArray
 * serializes and setByteArray replaces.
 */
package com.zenlator.pda.library.entity;

import com.zenlator.app_sdk.util.BytesBeanUtils.DataInputStreamLittleEndian;
import com.zenlator.app_sdk.util.BytesBeanUtils.DataOutputStreamLittleEndian;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ValueShort extends DataBundle {
    private static final String IDENTIFIER = "short";

    /**
     * Minimum input length that setByteArray accepts, the two bytes one short occupies.
     */
    private static final int VALUE_LENGTH = 2;

    private static final String KEY_VALUE = IDENTIFIER + "_value";

    public ValueShort() {
        super();
    }

    public ValueShort(byte[] bytes) {
        super(bytes);
    }

    public ValueShort(short value) {
        super();
        setValue(value);
    }

    public short getValue() {
        return getShort(KEY_VALUE);
    }

    public void setValue(short value) {
        // Stores the short widened to int through setInt, while getValue reads the same key back
        // through getShort.
        setInt(KEY_VALUE, value);
    }

    @Override
    public byte[] getByteArray() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStreamLittleEndian dataOutputStreamLittleEndian = new DataOutputStreamLittleEndian(byteArrayOutputStream);

        try {
            byteArrayOutputStream.reset();
            // The low byte is written first, so 0x0102 serializes to 02 01.
            dataOutputStreamLittleEndian.writeShortLittleEndian(this.getValue());
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        // If an IOException occurs, its trace is printed and the bytes written so far are
        // returned, possibly none.
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void setByteArray(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        // Input of zero or one byte leaves the stored value unchanged; longer input is accepted
        // and only its first two bytes are read.
        if (bytes.length >= VALUE_LENGTH) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            DataInputStreamLittleEndian dataInputStreamLittleEndian = new DataInputStreamLittleEndian(byteArrayInputStream);

            try {
                // clearBundle runs before the read, so it has already taken effect even if
                // decoding then throws.
                clearBundle();

                this.setValue(dataInputStreamLittleEndian.readShortLittleEndian());
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }
}
