/*
 * Posts a step value: the constructor's string becomes mBean, and editRequest sends it as the
 * "sept" parameter along with method=setSept. The reply is parsed by the base class.
 */
package so.ttq.step.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetStepPostProtocol extends TtqPrivatePostProtocol<String, String> {

    public SetStepPostProtocol(Context context, String bean) {
        super(context, bean);
    }

    @Override
    protected void editRequest(RequestEdit requestEdit) {
        super.editRequest(requestEdit);

        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "setSept"));

        // mBean is sent as given, so the caller must supply the step count already formatted as a
        // string.
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("sept", mBean));
    }

    @Override
    protected String parseData() {
        mResponse.content();
        return super.parseData();
    }
}
