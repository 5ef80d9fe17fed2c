/*
 * Runs GET and POST through the helpers inherited from BaseHttp: open the connection, add headers,
 * write the body for POST only, then perform. A 200 response with a non-null cookie has it saved
 * in the cookie cache, which getCookie reads back as a string.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.Http;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.http.base.BaseHttp;
import cn.pelnovia.talnelor.t.tools.http.util.Util;

import java.net.HttpURLConnection;

/**
 * 默认的 http 访问器
 */

public class DefualtHttp extends BaseHttp {

    protected DefualtHttp(){
        super();
    }

    public static Http.HttpBuilder newInstance(){
        return new DefualtHttp();
    }

    @Override
    protected Response doPost(String url, RequestEdit.Method method, RequestEdit.Request request) {
        HttpURLConnection conn = mConnectionHelper.open(url, method, request);
        mHeadHelper.fill(conn, request);
        // The body is written after the headers, since a connection no longer accepts request
        // properties once its output has been opened.
        mParameterHelper.write(conn, request);
        Response response = mNetPerformer.perform(conn);
        if (response != null) {
            if (response.code() == 200) {
                if (response.cookie() != null) {
                    mCookieCacher.save(response.cookie());
                }
            }
        }
        return response;
    }

    @Override
    protected Response doGet(String url, RequestEdit.Method method, RequestEdit.Request request) {
        // GET carries its parameters in the URL, so they are merged in before the connection opens
        // and no body is written.
        url = Util.merge(url, request);
        HttpURLConnection conn = mConnectionHelper.open(url, method, request);
        mHeadHelper.fill(conn, request);
        Response response = mNetPerformer.perform(conn);
        if (response != null) {
            if (response.code() == 200) {
                if (response.cookie() != null) {
                    mCookieCacher.save(response.cookie());
                }
            }
        }
        return response;
    }

    @Override
    public String getCookie() {
        return mCookieCacher.cookieToString();
    }

}
