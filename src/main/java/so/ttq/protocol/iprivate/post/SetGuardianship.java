/*
 * Sets the user's relationship group through setProfile with opType "2", sending the group as
 * isPatient. The inherited response handling is used.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 人群关系设置
 */
public class SetGuardianship extends TtqPrivatePostProtocol<Integer, Void> {


    public SetGuardianship(Context context, Integer groupId) {
        super(context, groupId);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);

        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
        // Unboxed with intValue(), so a null group fails while the request is built.
        edit.addTextParameter(DefualtTextParameter.newInstance("isPatient", mBean.intValue()));

    }
}
