/*
 * Contract for a header key and value, plus shared header names. CONTENT_TYPE_MULTIPART includes
 * BOUNDARY, so any multipart body written must use that same boundary string.
 */
package cn.pelnovia.talnelor.t.tools.http;

public interface Head {

	static final String BOUNDARY = "---------86devtkinga";
	static final String CONTENT_TYPE_MULTIPART = "multipart/form-data; boundary="+BOUNDARY;

	static final String CONTENT_TYPE = "Content-Type";
	static final String SET_COOKIE = "Set-Cookie";
	static final String COOKIE = "Cookie";
	static final String USER_AGENT = "user-agent";
	String key();
	String vlaue();

}
