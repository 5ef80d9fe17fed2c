/*
 * A more specific PermissionException that is unchecked like its parent. Each constructor only
 * forwards the message and cause upward.
 */
package cn.talnelor.android.permissionsbox.exception;

public class PermissionNotSupportedException extends PermissionException {

    public PermissionNotSupportedException() {
        super();
    }

    public PermissionNotSupportedException(String message) {
        super(message);
    }

    public PermissionNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }

    public PermissionNotSupportedException(Throwable cause){
        super(cause);
    }

}
