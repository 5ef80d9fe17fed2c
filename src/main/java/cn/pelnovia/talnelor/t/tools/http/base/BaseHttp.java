/*
 * One object is both builder and client. The bind methods store five helpers, build checks that
 * all are set and returns this same object, and send prepares the request and hands it to the
 * subclass's doGet or doPost. send changes the caller's request: it adds a fixed developer header,
 * fills stored cookies when the request asks for them, and adds a multipart Content-Type header
 * for any method other than GET. It logs the URL, the text parameter entities, and the response
 * code, message and content.
 */
package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.ConnectionHelper;
import cn.pelnovia.talnelor.t.tools.http.CookieCache;
import cn.pelnovia.talnelor.t.tools.http.Head;
import cn.pelnovia.talnelor.t.tools.http.HeadHelper;
import cn.pelnovia.talnelor.t.tools.http.Http;
import cn.pelnovia.talnelor.t.tools.http.NetPerformer;
import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.ParameterHelper;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtHead;

import so.ttq.utils.LogUtils;

public abstract class BaseHttp implements Http, Http.HttpBuilder {

    /**
     * Set by the bind methods. build requires every one of them, so subclasses can use them after
     * build without null checks.
     */
    protected ParameterHelper mParameterHelper;
    protected CookieCache mCookieCacher;
    protected HeadHelper mHeadHelper;
    protected ConnectionHelper mConnectionHelper;
    protected NetPerformer mNetPerformer;

    protected BaseHttp() {

    }

    /**
     * Each bind rejects null with NullPointerException and replaces any helper bound before it.
     */
    @Override
    public void bindParameterHelper(ParameterHelper parameterHelper) {
        if (parameterHelper == null)
            throw new NullPointerException("CookieCache is null");
        this.mParameterHelper = parameterHelper;
    }

    @Override
    public void bindCookieCache(CookieCache cache) {
        if (cache == null)
            throw new NullPointerException("CookieCache is null");
        this.mCookieCacher = cache;
    }

    @Override
    public void bindHeadHelper(HeadHelper helper) {
        if (helper == null)
            throw new NullPointerException("HeadHelper is null");
        this.mHeadHelper = helper;
    }

    @Override
    public void bindNetPerformer(NetPerformer netPerformer) {
        if (netPerformer == null)
            throw new NullPointerException("NetPerformer is null");
        this.mNetPerformer = netPerformer;
    }

    @Override
    public void bindConnectionHelper(ConnectionHelper connectionHelper) {
        if (connectionHelper == null)
            throw new NullPointerException("ConnectionHelper is null");
        this.mConnectionHelper = connectionHelper;
    }

    @Override
    public Http build() {
        // All five must be bound, or IllegalArgumentException is thrown and no client is returned.
        if (mParameterHelper == null || mCookieCacher == null || mConnectionHelper == null || mHeadHelper == null
                || mNetPerformer == null)
            throw new IllegalArgumentException("init error");
        return this;
    }

    @Override
    public Response send(RequestEdit.Request request) {
        final RequestEdit.Method method = request.method();
        final String url = request.url();

        ((RequestEdit) request).addHead(DefualtHead.newInstance("Developer", "dev.talnelor"));
        // Cookies are added only when isTakeCookie is true; BaseRequest sets it to false by
        // default.
        if (request.isTakeCookie())
            mCookieCacher.fill(request);

        LogUtils.i("ttq_net_log", "自定义请求 url--- " + url);
        // Each text parameter's getEntity is followed by ", "; for entities x and y the log shows
        // "x, y, ".
        StringBuilder builder = new StringBuilder();
        if (request.textParameters() != null) {
            for (Parameter.TextParameter textParameter : request.textParameters()) {
                builder.append(textParameter.getEntity());
                builder.append(", ");
            }
        }
        LogUtils.i("ttq_net_log", "自定义请求 entity--- " + builder);
        Response result = null;
        // Only GET goes to doGet; POST and any other method get the multipart header and go to
        // doPost.
        if (RequestEdit.Method.GET == method) {

            result = doGet(url, method, request);
        } else {
            ((RequestEdit) request).addHead(DefualtHead.newInstance("Content-Type", Head.CONTENT_TYPE_MULTIPART));

            result = doPost(url, method, request);
        }
        // doGet and doPost must return a non-null Response, because its code, message and content
        // are read here. With BaseResponse, reading content builds and caches the string, so later
        // calls return the same text.
        LogUtils.i_decode("ttq_net_log", "自定义请求 response--- " + result.code());
        LogUtils.i_decode("ttq_net_log", "自定义请求 response--- " + result.message());
        LogUtils.i_decode("ttq_net_log", "自定义请求 response--- " + result.content());

        return result;
    }


    protected abstract Response doGet(String url, RequestEdit.Method method, RequestEdit.Request request);

    protected abstract Response doPost(String url, RequestEdit.Method method, RequestEdit.Request request);
}
