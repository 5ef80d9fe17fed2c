/*
 * Requestor that never shows a prompt. It checks permissions only through PackageManager for the
 * given package name, and requestPermission() reports the current state straight to the result
 * listener. shouldShowRequestPermissionRationale always returns false, so checkRequestPermission()
 * never reaches the rationale listener here.
 */
package cn.talnelor.android.permissionsbox.impl;

import android.content.pm.PackageManager;

import cn.talnelor.android.permissionsbox.BasisPermissionRequestor;
import cn.talnelor.android.permissionsbox.PermissionRequester;
import cn.talnelor.android.permissionsbox.PermissionResponse;

import java.util.ArrayList;
import java.util.List;

final class PermissionRequestorCompatLowSDKImpl extends BasisPermissionRequestor {

    private final PackageManager mPackageManager;
    private final String mPackageName;

    PermissionRequestorCompatLowSDKImpl(PackageManager packageManager, String packageName){
        mPackageManager = packageManager;
        mPackageName = packageName;
    }

    @Override
    protected boolean checkSelfPermission(String perm) {
        // The check is made by package name, not against the calling context.
        return mPackageManager.checkPermission(perm,mPackageName) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected boolean shouldShowRequestPermissionRationale(String perm) {
        // This path has no rationale step.
        return false;
    }

    @Override
    final public PermissionRequester requestPermission() {

        // Without a result listener, this call has no effect.
        if (mOnRequestResultListener != null){

            List<String> grantedPermissions = new ArrayList<>(), deniedPermissions = new ArrayList<>();

            String perm;
            // Same split as the check step, but nothing is asked in between, so a permission that
            // was denied stays denied.
            for (int i=0;i<mRequest.permissions.length;i++){
                perm = mRequest.permissions[i];
                if (checkSelfPermission(perm)){
                    grantedPermissions.add(perm);
                }else{
                    deniedPermissions.add(perm);
                }
            }

            PermissionResponse response = newResponse();
            response.grantedPermissions = grantedPermissions;
            response.deniedPermissions = deniedPermissions;

            mOnRequestResultListener.onRequestResult(response);

        }

        return this;

    }

}
