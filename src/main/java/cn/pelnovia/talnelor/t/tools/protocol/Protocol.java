package cn.pelnovia.talnelor.t.tools.protocol;

/**
 * 一个标准的接口协议封装，分离请求view和响应处理
 *
 * @param <Response>
 * @see ProtocolFramework
 */
public interface Protocol<Response> {

    /**
     * 提交请求
     *
     * @return 返回请求结果 true 成功 false 失败
     */
    boolean submit();


    /**
     * 在submit方法执行了之后，在调用方法有效 否则抛出异常
     *
     * @return 返回请求得到的response
     */
    Response getResponse();


}
