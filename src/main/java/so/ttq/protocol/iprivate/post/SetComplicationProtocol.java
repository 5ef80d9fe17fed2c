/*
 * Sends the user's complication value as a profile update and does not parse the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-设置并发症
 */
public class SetComplicationProtocol extends AbstractSetBasisInfoProtocol<Integer>{


    public SetComplicationProtocol(Context context, Integer complication) {
        super(context, complication);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Sent as a plain int; a null Integer fails here when intValue() unboxes it.
        edit.addTextParameter(DefualtTextParameter.newInstance("complication", mBean.intValue()));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}
