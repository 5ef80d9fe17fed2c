/*
 * Adds the check step and the result-handling step to the requester. The nested Kit forwards a
 * platform permission result to a requestor and does nothing when that requestor is null, so
 * callers can pass a field that may not be set yet.
 */
package cn.talnelor.android.permissionsbox;

public interface PermissionRequestor extends PermissionRequester {

    PermissionRequestor checkRequestPermission();
    void disposeRequestPermissionsResult(int code, String[] permissions, int[] grantResults);

    final class Kit {

        private Kit(){}

        public static void disposeRequestPermissionsResult(PermissionRequestor requestor,
                                                           int requestCode, String[] permissions,
                                                           int[] grantResults){

            if (requestor != null){
                requestor.disposeRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }

    }

}
