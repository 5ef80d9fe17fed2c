/*
 * Client contract with a builder: each helper is bound through HttpBuilder, then build returns the
 * Http that sends requests.
 */
package cn.pelnovia.talnelor.t.tools.http;

public interface Http {

    Response send(RequestEdit.Request request);
    String getCookie();

    interface HttpBuilder{
        void bindConnectionHelper(ConnectionHelper helper);
        void bindCookieCache(CookieCache cache);
        void bindHeadHelper(HeadHelper helper);
        void bindNetPerformer(NetPerformer netPerformer);
        void bindParameterHelper(ParameterHelper parameterHelper);
        /**
         * BaseHttp refuses to build until all five helpers are bound.
         */
        Http build();
    }
}
