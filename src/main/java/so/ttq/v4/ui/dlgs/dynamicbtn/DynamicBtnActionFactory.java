/*
 * Turns a dynamic button's action string into behaviour on its dialog. "cancel", a null action or
 * any unknown action dismisses. "jump" opens value through SampleEnter and then dismisses. "call"
 * requests the CALL_PHONE permission and dials value only if it is granted.
 */
package so.ttq.v4.ui.dlgs.dynamicbtn;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v4.permissions.PermissionTools;

public class DynamicBtnActionFactory {
    public static final String CANCEL = "cancel";
    public static final String CALL = "call";
    public static final String JUMP = "jump";

    public static void doAction(DialogFragment dlg, String action, final String value) {
        // equals is called on the constant, so a null action falls through to the final branch and
        // dismisses.
        if (CANCEL.equals(action)) {
            dlg.dismiss();
        } else if (CALL.equals(action)) {
            PermissionTools.init(dlg, ResourcesUtil.getString(R.string.permission_tips_tele_call_phone), new PermissionTools.OnRequestListener() {
                @Override
                public void onSuccess(boolean agreed) {
                    if (!agreed) return;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + value));
                    dlg.startActivity(intent);
                }
            }, Manifest.permission.CALL_PHONE);
        } else if (JUMP.equals(action)) {
            SampleEnter.enterFormApp(dlg.getContext(), value);
            dlg.dismiss();
        } else {
            dlg.dismiss();
        }
    }
}
