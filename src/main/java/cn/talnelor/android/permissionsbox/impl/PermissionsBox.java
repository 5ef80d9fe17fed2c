/*
 * Entry point. Each in() overload wraps an Activity, a framework Fragment or an androidx Fragment
 * in a new requestor with no request set yet. It returns the base type, so need() and the listener
 * setters can be chained before checkRequestPermission().
 */
package cn.talnelor.android.permissionsbox.impl;

import android.app.Activity;
import android.app.Fragment;

import cn.talnelor.android.permissionsbox.BasisPermissionRequestor;

public final class PermissionsBox {

    private PermissionsBox(){}

    public static BasisPermissionRequestor in(Activity activity){
        return new PermissionRequestorInActivityImpl(activity);
    }

    public static BasisPermissionRequestor in(Fragment nativeFragment){
        return new PermissionRequestorInFragmentImpl(nativeFragment);
    }

    public static BasisPermissionRequestor in(androidx.fragment.app.Fragment supportFragment){
        return new PermissionRequestorInFragmentSupportImpl(supportFragment);
    }
}
