/*
 * Cookie store contract; BaseHttp calls fill only when the request's isTakeCookie is true.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.util.List;

public interface CookieCache {
	void save(List<String> cookie);
	void fill(RequestEdit.Request request);
	String cookieToString();
	List<String> clear();
}
