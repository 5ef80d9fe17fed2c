/*
 * Unsigned GET base; it only fixes the HTTP method through TtqReqeustFactory and leaves parseData
 * to subclasses.
 */
package so.ttq.protocol.base;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

@Deprecated
public abstract class TtqPublicGetProtocol<Bean, Data> extends PublicProtocol<Bean, Data> {

    protected TtqPublicGetProtocol(Context context, Bean bean) {
        super(context, bean);
    }

    @Override
    protected RequestEdit optionRequestEdit() {
        return TtqReqeustFactory.createRequestEdit(RequestEdit.Method.GET);
    }

}
