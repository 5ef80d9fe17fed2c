// Stand-in for the TaiDoc PCLink exception com.taidoc.pclinklibrary.exceptions.NotConnectSerialPortException: no meter is connected.
package com.taidoc.pclinklibrary.exceptions;

public class NotConnectSerialPortException extends RuntimeException {

    public NotConnectSerialPortException() {
        super("no meter is connected");
    }
}
