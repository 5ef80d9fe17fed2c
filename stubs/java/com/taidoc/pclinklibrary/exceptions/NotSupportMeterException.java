// Stand-in for the TaiDoc PCLink exception com.taidoc.pclinklibrary.exceptions.NotSupportMeterException: the meter is not supported.
package com.taidoc.pclinklibrary.exceptions;

public class NotSupportMeterException extends RuntimeException {

    public NotSupportMeterException() {
        super("the meter is not supported");
    }
}
