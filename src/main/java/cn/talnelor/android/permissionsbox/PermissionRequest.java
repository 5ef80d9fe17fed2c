/*
 * Holds one request's code and permission names, as set by need().
 */
package cn.talnelor.android.permissionsbox;

public final class PermissionRequest {
    public int code;
    public String[] permissions;
}
