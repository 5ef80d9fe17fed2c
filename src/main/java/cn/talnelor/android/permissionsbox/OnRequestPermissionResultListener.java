/*
 * Callback that receives the final PermissionResponse of a request.
 */
package cn.talnelor.android.permissionsbox;

public interface OnRequestPermissionResultListener {
    void onRequestResult(PermissionResponse response);
}
