/*
 * Base for requests without appKey and sign: it passes on only the shared version and timestamp
 * parameters from AbstractProtocol.
 */
package so.ttq.protocol.base;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

/**
 * 功能描述 : 公共协议。
 */
@Deprecated
abstract class PublicProtocol<Bean, Data> extends AbstractProtocol<Bean,Data> {

    protected PublicProtocol(Context context, Bean bean) {
        super(context, bean);
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
    }
}
