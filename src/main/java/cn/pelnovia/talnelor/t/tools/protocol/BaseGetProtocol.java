/*
 * Fixes the request target at construction and sends it as a GET, leaving subclasses to fill in
 * the request fields through editRequest.
 */
package cn.pelnovia.talnelor.t.tools.protocol;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.SampleRequestEditFactory;

/**
 * @see Protocol
 * @see BasePostProtocol
 * 一个基于Get的接口协议实现封装 分离请求view和响应处理
 */
public abstract class BaseGetProtocol<Bean> extends BaseProtocol<Bean> {

    protected String url;

    protected BaseGetProtocol(Bean bean, String url) {
        super(bean);
        // A null URL is rejected here, so optionRequestEdit never builds a skeleton without a
        // target.
        if (url == null) {
            throw new IllegalArgumentException("the protocl not url");
        }
        this.url = url;

    }

    @Override
    protected RequestEdit optionRequestEdit() {
        return SampleRequestEditFactory.optionRequestEdit(0, url, RequestEdit.Method.GET);
    }
}
