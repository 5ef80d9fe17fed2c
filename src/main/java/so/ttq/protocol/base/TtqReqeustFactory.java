/*
 * Builds each request against WebContract.HTTPS_URL with the given method and a user-agent header.
 */
package so.ttq.protocol.base;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtHead;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtRequest;

import so.ttq.WebContract;
import so.ttq.utils.TSystemUtil;

/**
 * 功能描述 : 创建带公共请求头的请求
 */
@Deprecated
class TtqReqeustFactory {
    /**
     * Computed once when the class loads: the system user agent with a fixed suffix appended.
     */
    public final static String USER_AGENT = TSystemUtil.getUserAgent() + "Developer - app.example";

    public static RequestEdit createRequestEdit(RequestEdit.Method method) {

        RequestEdit attachProtocolHead = DefualtRequest.newInstace(WebContract.HTTPS_URL, method);
        attachProtocolHead.addHead(DefualtHead.newInstance("user-agent", USER_AGENT));
        return attachProtocolHead;

    }
}
