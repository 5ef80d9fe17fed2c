/*
 * Keeps the most recently saved cookie list in memory and adds each entry as its own Cookie header
 * on outgoing requests. It can also join the entries into one semicolon-separated string.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.CookieCache;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.base.BaseCookieCache;

import java.util.List;

/**
 * 默认的 cookie 缓存器
 */

public class DefualtCookieCache extends BaseCookieCache {
	protected List<String> cookie;


	public static CookieCache newInstance() {
		return new DefualtCookieCache();
	}


	@Override
	public void fill(RequestEdit.Request request){
		if (cookie != null) {
			for (String c : cookie) {
				request.addHead(DefualtHead.newInstance("Cookie", c));
			}
		}
	}

	@Override
	public List<String> clear() {
		// Returns the field after nulling it, so callers always receive null.
		cookie = null;
		return cookie;
	}


	@Override
	public String cookieToString() {
		StringBuilder buidler = new StringBuilder();
		if (cookie != null) {
			// For entries a and b this yields "a; b"; a null list yields an empty string.
			for (int i = 0; i < cookie.size(); i++) {
				if (i != 0) {
					buidler.append("; ");
				}
				buidler.append(cookie.get(i));
			}
		}
		return buidler.toString();
	}

	@Override
	protected void executeSave(List<String> _cookie) {
		cookie = _cookie;
	}
}
