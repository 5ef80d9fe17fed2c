/*
 * Requestor bound to an Activity. The self check goes through ContextCompat, while the rationale
 * check and the prompt go through the Activity itself. The outcome arrives in the Activity's
 * onRequestPermissionsResult, which has to pass it to disposeRequestPermissionsResult (for example
 * via PermissionRequestor.Kit), or the result listener is never called.
 */
package cn.talnelor.android.permissionsbox.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.talnelor.android.permissionsbox.BasisPermissionRequestor;
import cn.talnelor.android.permissionsbox.PermissionRequester;

class PermissionRequestorInActivityImpl extends BasisPermissionRequestor {

    private final Activity mActivity;

    public PermissionRequestorInActivityImpl(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    final protected boolean shouldShowRequestPermissionRationale(String perm) {
        return mActivity.shouldShowRequestPermissionRationale(perm);
    }

    @Override
    final protected boolean checkSelfPermission(String perm) {
        return SupportV4.checkSelfPermission(mActivity,perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Activity.requestPermissions exists only from API 23, hence the annotation. The request code
     * sent here is the one disposeRequestPermissionsResult later matches.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    final public PermissionRequester requestPermission() {

        mActivity.requestPermissions(
                mRequest.permissions,
                mRequest.code
        );

        return this;
    }
}
