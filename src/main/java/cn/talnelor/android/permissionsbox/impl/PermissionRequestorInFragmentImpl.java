/*
 * Same flow as the Activity requestor, but for the framework android.app.Fragment. The self check
 * uses the fragment's getContext(), so it relies on the fragment being attached.
 */
package cn.talnelor.android.permissionsbox.impl;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.talnelor.android.permissionsbox.BasisPermissionRequestor;
import cn.talnelor.android.permissionsbox.PermissionRequester;

final class PermissionRequestorInFragmentImpl extends BasisPermissionRequestor {

    private final Fragment mFragment;

    PermissionRequestorInFragmentImpl(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    final protected boolean shouldShowRequestPermissionRationale(String perm) {
        return mFragment.shouldShowRequestPermissionRationale(perm);
    }

    @Override
    final protected boolean checkSelfPermission(String perm) {
        return SupportV4.checkSelfPermission(mFragment.getContext(),perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Results come back to the fragment's onRequestPermissionsResult, which must forward them to
     * disposeRequestPermissionsResult for the listeners to fire.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    final public PermissionRequester requestPermission() {

        mFragment.requestPermissions(
                mRequest.permissions,
                mRequest.code
        );

        return this;
    }
}
