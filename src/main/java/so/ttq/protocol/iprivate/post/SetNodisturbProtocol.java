/*
 * Sends a setting POST with opItem 16 that carries a start value and a duration as
 * disablingStartTime and durationTime.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetNodisturbProtocol extends TtqPrivatePostProtocol<Long, Long> {

    long start;
    long duration;

    public SetNodisturbProtocol(Context context, Long param, Long diff) {
        super(context, param);
        // Unboxing the Long arguments throws NullPointerException if either one is null. The start
        // value is also kept as the request bean.
        this.start = param;
        this.duration = diff;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 16));
        edit.addTextParameter(DefualtTextParameter.newInstance("disablingStartTime", start));
        edit.addTextParameter(DefualtTextParameter.newInstance("durationTime", duration));
    }
}
