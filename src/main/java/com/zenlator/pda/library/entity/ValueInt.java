/*
 * Wraps one int in a DataBundle under a single key and converts it to and from a 4-byte
 * little-endian array. An instance starts empty, takes bytes through the DataBundle constructor,
 * or stores a given value. getValue and setValue read and write the bundle entry that getByteArray
 * serializes and setByteArray replaces.
 */
package com.zenlator.pda.library.entity;

import com.zenlator.app_sdk.util.BytesBeanUtils.DataInputStreamLittleEndian;
import com.zenlator.app_sdk.util.BytesBeanUtils.DataOutputStreamLittleEndian;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ValueInt extends DataBundle {
    private static final String IDENTIFIER = "int";

    /**
     * Minimum input length that setByteArray accepts, the four bytes one int occupies.
     */
    private static final int VALUE_LENGTH = 4;

    private static final String KEY_VALUE = IDENTIFIER + "_value";

    public ValueInt() {
        super();
    }

    public ValueInt(byte[] bytes) {
        super(bytes);
    }

    public ValueInt(int value) {
        super();
        setValue(value);
    }

    public int getValue() {
        return getInt(KEY_VALUE);
    }

    public void setValue(int value) {
        setInt(KEY_VALUE, value);
    }

    @Override
    public byte[] getByteArray() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStreamLittleEndian dataOutputStreamLittleEndian = new DataOutputStreamLittleEndian(byteArrayOutputStream);

        try {
            byteArrayOutputStream.reset();
            // Little-endian order writes the low byte first, so a value of 1 serializes to 01 00
            // 00 00.
            dataOutputStreamLittleEndian.writeIntLittleEndian(this.getValue());
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        // If an IOException occurs, its trace is printed and the bytes written so far are
        // returned, which may be an empty array.
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void setByteArray(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        // Input shorter than four bytes leaves the stored value unchanged; longer input is
        // accepted and only its first four bytes are read.
        if (bytes.length >= VALUE_LENGTH) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            DataInputStreamLittleEndian dataInputStreamLittleEndian = new DataInputStreamLittleEndian(byteArrayInputStream);

            try {
                // clearBundle runs before the read, so it has already taken effect even if
                // decoding then throws.
                clearBundle();

                this.setValue(dataInputStreamLittleEndian.readIntLittleEndian());
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }
}
