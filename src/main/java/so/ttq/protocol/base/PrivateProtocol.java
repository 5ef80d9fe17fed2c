package so.ttq.protocol.base;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import so.ttq.Config;

@Deprecated
abstract class PrivateProtocol<Bean, Data> extends AbstractProtocol<Bean, Data> {

    protected final String sign;
    // the key that the sign is made with: the stored key may change before the request is sent
    private final String appKey;

    protected PrivateProtocol(Context context, Bean bean) {
        super(context, bean);
        appKey = Config.User.appkey();
        sign = DigestUtil.mathMd5(appKey + Config.User.memberID() + timeStamp, 0);
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("appKey", appKey));//非公共服务需要的参数。
        request.addTextParameter(DefualtTextParameter.newInstance("sign", sign));//非公共服务需要的参数。
    }
}
