/*
 * Signed POST that asks the server to setProfile with opType 2; it keeps the inherited parsing, so
 * its Void data is always null and only the score hint may appear.
 */
package so.ttq.protocol.iprivate;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class AbstractSetBasisInfoProtocol<Bean> extends TtqPrivatePostProtocol<Bean, Void> {

    protected AbstractSetBasisInfoProtocol(Context context, Bean bean) {
        super(context, bean);
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
        request.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
    }
}
