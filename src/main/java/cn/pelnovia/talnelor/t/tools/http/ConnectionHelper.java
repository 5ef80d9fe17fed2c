/*
 * Contract that turns a URL, a Method and a Request into an HttpURLConnection.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.net.HttpURLConnection;

public interface ConnectionHelper {
	HttpURLConnection open(String url,RequestEdit.Method method,RequestEdit.Request request);
}
