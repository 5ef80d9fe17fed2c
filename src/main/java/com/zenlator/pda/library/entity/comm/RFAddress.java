package com.zenlator.pda.library.entity.comm;

import com.zenlator.pda.library.entity.DataBundle;

import java.nio.charset.StandardCharsets;

/**
 * The radio address of a device: its serial number as printed, sent as its ASCII bytes.
 */
public class RFAddress extends DataBundle {
    private static final String KEY_ADDRESS = "rf_address";

    public RFAddress(String address) {
        super();
        setBytes(KEY_ADDRESS, address.getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public byte[] getByteArray() {
        byte[] bytes = getBytes(KEY_ADDRESS);
        return bytes == null ? new byte[0] : bytes;
    }

    @Override
    public void setByteArray(byte[] bytes) {
        setBytes(KEY_ADDRESS, bytes);
    }
}
