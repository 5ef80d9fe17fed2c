/*
 * Outcome of a request: its code plus all, granted and denied permission names.
 */
package cn.talnelor.android.permissionsbox;

import java.util.List;

public final class PermissionResponse {

    public int code;
    public List<String> allPermissions;
    public List<String> grantedPermissions;
    public List<String> deniedPermissions;

    public final boolean isGranted(){
        // True when no permission was denied, so a request with no permissions counts as granted.
        return deniedPermissions.size() <= 0;
    }

}
