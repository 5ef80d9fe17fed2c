/*
 * Base cookie store that drops a null cookie list and leaves the actual saving to subclasses.
 */
package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.CookieCache;

import java.util.List;

public abstract class BaseCookieCache implements CookieCache {
	@Override
	public void save(List<String> cookie) {

		// An empty list still reaches executeSave.
		if (cookie != null) {
			executeSave(cookie);
		}
	}

	/**
	 * 子类来实现具体的的
	 *
	 * @param cookie
	 */
	protected abstract void executeSave(List<String> cookie);
}
