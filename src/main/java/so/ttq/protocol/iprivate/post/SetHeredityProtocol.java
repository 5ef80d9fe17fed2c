/*
 * Sends the user's heredity history value as a profile update and does not parse the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-设置遗传史
 */
public class SetHeredityProtocol  extends AbstractSetBasisInfoProtocol<Integer>{

    public SetHeredityProtocol(Context context, Integer heredity) {
        super(context, heredity);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Sent unchanged, with no range check; a null value fails here when it is unboxed.
        edit.addTextParameter(DefualtTextParameter.newInstance("heredity", mBean.intValue()));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}
