/*
 * Builds a GET request through DefualtRequest with text parameters and checks the URL that
 * Util.merge returns for it.
 */
package cn.pelnovia.talnelor.t.tools.http.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtRequest;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

/**
 * GET requests carry their parameters in the URL that Util.merge builds.
 */
public class UtilTest {

    /**
     * keyValues alternates keys and values, so callers pass an even number of strings.
     */
    private static String getUrl(String url, String... keyValues) {
        RequestEdit request = DefualtRequest.newInstace(url, RequestEdit.Method.GET);
        for (int i = 0; i < keyValues.length; i += 2) {
            request.addTextParameter(DefualtTextParameter.newInstance(keyValues[i], keyValues[i + 1]));
        }
        return Util.merge(url, request.finish());
    }

    @Test
    public void parametersFollowTheQueryMarkJoinedByAmpersands() {
        // the RPC URL ends in "?"
        assertEquals("http://h/rest?method=hotGoods&page=2", getUrl("http://h/rest?", "method", "hotGoods", "page", "2"));
        // A URL with no "?" gets one added, and a URL that already has a query gets "&" before the
        // new pair.
        assertEquals("http://h/api?a=1", getUrl("http://h/api", "a", "1"));
        assertEquals("http://h/rest?x=1&a=1", getUrl("http://h/rest?x=1", "a", "1"));
    }

    @Test
    public void valuesAreUrlEncoded() {
        // A space becomes "+" while "&" and "=" are percent-encoded, so the value cannot split
        // into extra pairs.
        assertEquals("http://h/rest?q=a+b%26c%3D", getUrl("http://h/rest?", "q", "a b&c="));
    }
}
