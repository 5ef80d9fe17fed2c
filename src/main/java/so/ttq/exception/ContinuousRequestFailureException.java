/*
 * Checked exception whose four constructors forward message and cause unchanged to Exception, so
 * any method that throws it must catch or declare it.
 */
package so.ttq.exception;

/**
 * 连续请求失败异常
 */
public class ContinuousRequestFailureException extends Exception {

    public ContinuousRequestFailureException() {
        super();
    }

    public ContinuousRequestFailureException(String message) {
        super(message);
    }

    public ContinuousRequestFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContinuousRequestFailureException(Throwable cause) {
        super(cause);
    }
}
