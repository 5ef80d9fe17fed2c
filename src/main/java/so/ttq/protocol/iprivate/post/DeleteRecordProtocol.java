/*
 * Sends a request that deletes one blood-glucose record, identified by the Long ID handed to the
 * superclass.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 描述：删除血糖记录
 */
public class DeleteRecordProtocol extends TtqPrivatePostProtocol<Long,Void> {

    public DeleteRecordProtocol(Context context, Long recordid) {
        super(context, recordid);
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method","deleteBG"));
        // Unboxing means a null record ID throws NullPointerException here, when the request is
        // built, not in the constructor.
        request.addTextParameter(DefualtTextParameter.newInstance("bgID",mBean.longValue()));
    }
}
