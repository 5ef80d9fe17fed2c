/*
 * Minimal interface that starts the permission prompt and returns itself for chaining.
 */
package cn.talnelor.android.permissionsbox;

public interface PermissionRequester {
    PermissionRequester requestPermission();
}
