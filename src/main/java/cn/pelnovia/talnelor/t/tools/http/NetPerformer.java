/*
 * Contract that turns an opened HttpURLConnection into a Response.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.net.HttpURLConnection;

public interface NetPerformer {
	Response perform(HttpURLConnection connection);
}
