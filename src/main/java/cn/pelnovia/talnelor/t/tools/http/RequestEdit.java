/*
 * Two-stage request contract. RequestEdit sets the URL, method, headers, cookies, parameters and
 * timeouts, and finish yields the Request view that Http reads. Request extends RequestEdit, so a
 * finished request can still be edited; BaseHttp relies on this to add headers while sending.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.util.List;

public interface RequestEdit {

    public enum  Method{
        GET,
        POST
    }

    void setTackCookie(boolean tackCookie);
    void addCookie(List<String> cookie);
	void addHead(Head head);
    void setMethod(Method method);
    void setUrl(String url);
    void addTextParameter(Parameter.TextParameter parameter);
    void addStreamParameter(Parameter.StreamParamter parameter);
    void setConnectTimeOut(int time);
    void setReadTimeOut(int time);
    Request finish();

    interface Request extends RequestEdit{
        boolean isTakeCookie();
        int connectTimeOut();
        int readTimeOut();
        String url();
        Method method();
        List<Head> headList();
        List<Parameter.TextParameter> textParameters();
        List<Parameter.StreamParamter> streamParameters();
        void debugPrint();
    }
}
