// Stand-in for XSnow, not served here; see the class comment.
package com.vise.xsnow.permission;

/** Stand-in for XSnow's OnPermissionCallback (not served): the outcome of a permission request. */
public interface OnPermissionCallback {
    void onRequestAllow(String permissionName);

    void onRequestRefuse(String permissionName);

    void onRequestNoAsk(String permissionName);
}
