/*
 * Sends the chosen base rate segment as a setting request with method setting, opItem 32 passed as
 * a string, and baseRateSegment taken from the integer bean; the result type is Void.
 */
package so.ttq.v3.activites.rate.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class SetBasisRateModeProtocol extends TtqPrivateGetProtocol<Integer, Void> {
    public SetBasisRateModeProtocol(Context context, int bean) {
        super(context, bean);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", "32"));
        edit.addTextParameter(DefualtTextParameter.newInstance("baseRateSegment", mBean.intValue()));
    }
}
