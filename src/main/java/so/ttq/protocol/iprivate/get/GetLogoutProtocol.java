/*
 * Sends a logout request that adds only the method name to the base parameters; no part of the
 * reply is read.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 退出登录
 */
public class GetLogoutProtocol extends TtqPrivateGetProtocol<Object, Void> {

    public GetLogoutProtocol(Context context) {
        super(context, new Object());
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "logout"));
    }

    /**
     * Always returns null; the Void type leaves nothing else to return.
     */
    @Override
    protected Void parseData() {
        return null;
    }
}
