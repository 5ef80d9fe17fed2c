/*
 * Builds each request in three steps: optionRequestEdit gives a skeleton, editRequest fills it,
 * and finish produces the request. The request is sent through the Http from createHttp, and only
 * a 200 status counts as success; ProtocolFramework decides when these steps run.
 */
package cn.pelnovia.talnelor.t.tools.protocol;

import cn.pelnovia.talnelor.t.tools.http.Http;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.http.SampleHttpFactory;

/**
 * @see BaseGetProtocol
 * @see BasePostProtocol
 * 一个基于网络的接口协议实现封装 分离请求view和响应处理
 */
public abstract class BaseProtocol<Bean> extends ProtocolFramework<RequestEdit.Request, Response, Bean> {

    protected BaseProtocol(Bean bean) {
        super(bean);
    }

    @Override
    protected boolean checkResponse(Response response) {
        try {
            // Any exception from reading the status is printed and reported as failure, so submit
            // returns false instead of throwing.
            return response.code() == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected Response executeRequest(RequestEdit.Request request) {
        // createHttp is called for every request, so a subclass can override it to send through
        // another client.
        return createHttp().send(request);
    }

    @Override
    protected RequestEdit.Request createRequest(Bean bean) {
        RequestEdit requestEdit = optionRequestEdit();
        editRequest(requestEdit);
        return requestEdit.finish();
    }

    protected Http createHttp() {
        return SampleHttpFactory.option(0);
    }


    /**
     * @param requestEdit 编辑请求信息参数
     */
    protected abstract void editRequest(RequestEdit requestEdit);

    /**
     * @return 返回请求参数编辑骨架
     */
    protected abstract RequestEdit optionRequestEdit();

}
