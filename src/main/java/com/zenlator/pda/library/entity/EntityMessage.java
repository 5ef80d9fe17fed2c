package com.zenlator.pda.library.entity;

import java.io.ByteArrayOutputStream;

/**
 * One command or reply between the app and the pump service: addresses, ports, the operation, the
 * parameter it works on, an event code (set on notifications from the device side) and the data.
 * It travels as the Bundle of getAll()/setAll().
 */
public class EntityMessage extends DataBundle {
    /**
     * The operation of a notification; its event says what happened.
     */
    public static final int OPERATION_NOTIFICATION = 0;
    public static final int OPERATION_GET = 2;
    /**
     * Event of a notification when the device could not be reached.
     */
    public static final int EVENT_TIMEOUT = 2;

    private static final String KEY_SOURCE_ADDRESS = "source_address";
    private static final String KEY_TARGET_ADDRESS = "target_address";
    private static final String KEY_SOURCE_PORT = "source_port";
    private static final String KEY_TARGET_PORT = "target_port";
    private static final String KEY_OPERATION = "operation";
    private static final String KEY_PARAMETER = "parameter";
    private static final String KEY_EVENT = "event";
    private static final String KEY_DATA = "data";

    public EntityMessage() {
        super();
    }

    public EntityMessage(int sourceAddress, int targetAddress, int sourcePort, int targetPort,
                         int operation, int parameter, byte[] data) {
        super();
        setInt(KEY_SOURCE_ADDRESS, sourceAddress);
        setInt(KEY_TARGET_ADDRESS, targetAddress);
        setInt(KEY_SOURCE_PORT, sourcePort);
        setInt(KEY_TARGET_PORT, targetPort);
        setInt(KEY_OPERATION, operation);
        setInt(KEY_PARAMETER, parameter);
        setBytes(KEY_DATA, data);
    }

    public int getSourceAddress() {
        return getInt(KEY_SOURCE_ADDRESS);
    }

    public int getTargetAddress() {
        return getInt(KEY_TARGET_ADDRESS);
    }

    public int getSourcePort() {
        return getInt(KEY_SOURCE_PORT);
    }

    public int getTargetPort() {
        return getInt(KEY_TARGET_PORT);
    }

    public int getOperation() {
        return getInt(KEY_OPERATION);
    }

    public int getParameter() {
        return getInt(KEY_PARAMETER);
    }

    public int getEvent() {
        return getInt(KEY_EVENT);
    }

    public void setEvent(int event) {
        setInt(KEY_EVENT, event);
    }

    /**
     * Null when the message carries no data.
     */
    public byte[] getData() {
        return getBytes(KEY_DATA);
    }

    /**
     * The data alone is the message's payload on the wire.
     */
    @Override
    public byte[] getByteArray() {
        byte[] data = getData();
        return data == null ? new byte[0] : data;
    }

    @Override
    public void setByteArray(byte[] bytes) {
        setBytes(KEY_DATA, bytes);
    }
}
