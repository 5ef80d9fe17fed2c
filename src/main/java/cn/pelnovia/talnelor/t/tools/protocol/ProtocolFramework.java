/*
 * Runs a request at most once per instance: submit builds the request from the bean, executes it
 * and caches the response. Later submit calls only re-check the cached response, and getResponse
 * fails until a submit has stored one.
 */
package cn.pelnovia.talnelor.t.tools.protocol;

/**
 *
 *一个简单的接口协议实现骨架，这里一个请求只能提交一次，如果需要实现每次新的查询结果
 * 那么需要重新创建一个Protocol实现，提交第二次或者多次会提交第一次请求结果，构造为了单次绑定作用
 *
 * @param <Request> 请求view
 * @param <Response> 响应view
 * @param <Bean> 请求上传的实体类
 */
public abstract class ProtocolFramework<Request, Response, Bean> implements Protocol<Response> {

    protected Request mRequest;

    protected Response mResponse;

    protected Bean mBean;

    protected ProtocolFramework(Bean bean) {
        mBean = bean;
    }


    @Override
    public boolean submit() {
        if (mResponse == null) {
            mRequest = createRequest(mBean);
            // A subclass returning null from createRequest aborts submit with an exception before
            // anything is sent.
            if(mRequest == null){
                throw new IllegalArgumentException("the request is null");
            }
            // If executeRequest returns null nothing is cached, so the next submit builds and
            // sends the request again.
            mResponse = executeRequest(mRequest);
        }
        return checkResponse(mResponse);
    }

    /**
     *
     * @return 返回请求得到的response
     */
    @Override
    public Response getResponse() {
        if (mResponse == null) {
            throw new IllegalArgumentException("the request not submit");
        }
        return mResponse;
    }

    /**
     * @return 检查resopnse是否是一个正确的请求，true 正确执行 false 失败执行
     */
    protected abstract boolean checkResponse(Response response);

    /**
     * @param request 执行一个请求结果
     */
    protected abstract Response executeRequest(Request request);

    /**
     * @return 创建一个请求骨架RequestEdit 或者创建请求的实体类
     */
    protected abstract Request createRequest(Bean bean);
}
