/*
 * Contract for writing a request's parameters to a connection.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.net.HttpURLConnection;

public interface ParameterHelper {
	void write(HttpURLConnection connection, RequestEdit.Request request);
}
