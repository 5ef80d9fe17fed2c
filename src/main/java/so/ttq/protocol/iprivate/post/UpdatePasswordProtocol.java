/*
 * Sends a setting POST with opItem 4 that carries both passwords. The old password is the request
 * bean and the new one is a separate field.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class UpdatePasswordProtocol extends TtqPrivatePostProtocol<String, Void> {
    private String newpassword;

    public UpdatePasswordProtocol(Context context, String oldpassword, String newpassword) {
        super(context, oldpassword);
        this.newpassword = newpassword;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 4));
        // The old password is read from the bean and the new one from the field, each under its
        // own parameter name.
        edit.addTextParameter(DefualtTextParameter.newInstance("oldPassword", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("newPassword", newpassword));
    }
}
