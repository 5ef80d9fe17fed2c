// Stand-in for the TaiDoc PCLink exception com.taidoc.pclinklibrary.exceptions.CommunicationTimeoutException: the meter did not answer in time.
package com.taidoc.pclinklibrary.exceptions;

public class CommunicationTimeoutException extends RuntimeException {

    public CommunicationTimeoutException() {
        super("the meter did not answer in time");
    }
}
