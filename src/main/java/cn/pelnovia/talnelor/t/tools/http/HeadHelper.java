package cn.pelnovia.talnelor.t.tools.http;

import java.net.HttpURLConnection;

/**
 * HttpURLConnection rejects header changes once connected, so this must run before the body is
 * written.
 */
public interface HeadHelper {
	void fill(HttpURLConnection connection,RequestEdit.Request request);
}
