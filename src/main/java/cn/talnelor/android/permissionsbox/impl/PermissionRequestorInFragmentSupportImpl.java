/*
 * Same flow as the framework Fragment requestor, but for an androidx Fragment. The self check uses
 * the fragment's getContext(), so it relies on the fragment being attached.
 */
package cn.talnelor.android.permissionsbox.impl;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import cn.talnelor.android.permissionsbox.BasisPermissionRequestor;
import cn.talnelor.android.permissionsbox.PermissionRequester;

final class PermissionRequestorInFragmentSupportImpl extends BasisPermissionRequestor {

    private final Fragment mFragment;

    PermissionRequestorInFragmentSupportImpl(Fragment fragment) {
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
     * Results come back to this androidx fragment's onRequestPermissionsResult, which must forward
     * them to disposeRequestPermissionsResult with the same request code.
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
