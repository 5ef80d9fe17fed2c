// Stand-in for XXPermissions, not served here; see the class comment.
package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback (library not served): the granted and the denied permissions of a request. */
public interface OnPermissionCallback {
    /** allGranted is false when only some were granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: the system will not ask again for at least one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
