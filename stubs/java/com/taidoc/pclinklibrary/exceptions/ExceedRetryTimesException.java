// Stand-in for the TaiDoc PCLink exception com.taidoc.pclinklibrary.exceptions.ExceedRetryTimesException: the meter did not answer after all retries.
package com.taidoc.pclinklibrary.exceptions;

public class ExceedRetryTimesException extends RuntimeException {

    public ExceedRetryTimesException() {
        super("the meter did not answer after all retries");
    }
}
