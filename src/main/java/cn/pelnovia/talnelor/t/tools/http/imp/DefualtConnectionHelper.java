package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.ConnectionHelper;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 默认的连接工具类: opens an HttpURLConnection with the request's method and timeouts. Nothing is
 * sent until the body is written or the response is read.
 */
public class DefualtConnectionHelper implements ConnectionHelper {

    protected DefualtConnectionHelper() {}

    public static ConnectionHelper newInstance() {
        return new DefualtConnectionHelper();
    }

    /**
     * A POST gets output enabled for its multipart body. A url that can't be opened throws
     * IllegalArgumentException.
     */
    @Override
    public HttpURLConnection open(String url, RequestEdit.Method method, RequestEdit.Request request) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(request.connectTimeOut());
            conn.setReadTimeout(request.readTimeOut());
            conn.setRequestMethod(method.name());
            conn.setUseCaches(false);
            conn.setDoInput(true);
            if (RequestEdit.Method.POST == method) {
                conn.setDoOutput(true);
            }
            return conn;
        } catch (IOException e) {
            throw new IllegalArgumentException("the url is error: " + url, e);
        }
    }
}
