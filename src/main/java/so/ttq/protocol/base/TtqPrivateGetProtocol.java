/*
 * Signed GET base: the request comes from TtqReqeustFactory with GET, and parseData returns null
 * unless a subclass overrides it.
 */
package so.ttq.protocol.base;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

@Deprecated
public abstract class TtqPrivateGetProtocol<Bean, Data> extends PrivateProtocol<Bean, Data> {

    protected TtqPrivateGetProtocol(Context context, Bean bean) {
        super(context, bean);
    }

    @Override
    protected RequestEdit optionRequestEdit() {
        return TtqReqeustFactory.createRequestEdit(RequestEdit.Method.GET);
    }

    @Override
    protected Data parseData() {
        return null;
    }

}
