/*
 * Unchecked base exception for the permissions package. Each of its four constructors passes the
 * message and cause straight to RuntimeException.
 */
package cn.talnelor.android.permissionsbox.exception;

public class PermissionException extends RuntimeException {

    public PermissionException() {
        super();
    }

    public PermissionException(String message) {
        super(message);
    }

    public PermissionException(String message, Throwable cause) {
        super(message, cause);
    }

    public PermissionException(Throwable cause) {
        super(cause);
    }
}
