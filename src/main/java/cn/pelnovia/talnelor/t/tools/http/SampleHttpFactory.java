/*
 * Hands out one shared Http per type. The first request for a type builds it with the default
 * helpers and caches it in a SparseArray; it stays there until release.
 */
package cn.pelnovia.talnelor.t.tools.http;

import android.util.SparseArray;

import cn.pelnovia.talnelor.t.tools.http.imp.DefaultNetPerformer;
import cn.pelnovia.talnelor.t.tools.http.imp.DefaultParameterHelper;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtConnectionHelper;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtCookieCache;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtHeadHelper;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtHttp;

public abstract class SampleHttpFactory {

	public static final int DEFUALT_HTTP = 0;

	private static SparseArray<Http> cache;

	/**
	 * Synchronized, so concurrent first calls build only one instance. Only DEFUALT_HTTP (0) is
	 * known; any other type throws IllegalArgumentException.
	 */
	public synchronized static Http option(int type){
		if(cache == null)
			cache = new SparseArray<>();
		Http result = cache.get(type);
		if(result == null){
			result = create(type);
		}

		return result;
	}

	/**
	 * Puts the built client into cache itself, so option must create cache before calling this.
	 */
	private static Http create(int type) {

		switch (type) {
		case DEFUALT_HTTP:
			Http.HttpBuilder builder = DefualtHttp.newInstance();
			builder.bindCookieCache(DefualtCookieCache.newInstance());
			builder.bindHeadHelper(DefualtHeadHelper.newInstance());
			builder.bindConnectionHelper(DefualtConnectionHelper.newInstance());
			builder.bindNetPerformer(DefaultNetPerformer.newInstance());
			builder.bindParameterHelper(DefaultParameterHelper.newInstance());
			final Http http= builder.build();
			cache.put(type,http);
			return http;
		}

		throw new IllegalArgumentException("the type is error");
	}

	/**
	 * The next call to option after release builds fresh clients. Callers that still hold an older
	 * instance keep it.
	 */
	public static synchronized void release(){
		if(cache != null)
			cache.clear();
		cache = null;
	}
}
