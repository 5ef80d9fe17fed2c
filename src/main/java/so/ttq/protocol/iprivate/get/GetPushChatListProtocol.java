/*
 * Sends a getChatList request with only the method name added; the reply body is never parsed.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取聊天列表
 */
public class GetPushChatListProtocol extends TtqPrivateGetProtocol<Object, Void> {

    /**
     * editRequest never reads this bean.
     */
    public GetPushChatListProtocol(Context context) {
        super(context, new Object());
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getChatList"));
    }

    /**
     * Returns null on every call, whatever the server sends.
     */
    @Override
    protected Void parseData() {
        return null;
    }
}
