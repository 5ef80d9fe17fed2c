/*
 * Callback that receives the denied permissions needing an explanation, plus the requester used to
 * continue the prompt.
 */
package cn.talnelor.android.permissionsbox;

import java.util.List;

public interface OnRequestPermissionRationaleListener {
    void OnRationale(PermissionRequester requester, List<String> permissions);
}
