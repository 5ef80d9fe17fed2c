// Stand-in for XSnow, not served here; see the class comment.
package com.vise.xsnow.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for XSnow's ViseHttp (not served): keeps the global HTTP settings (base URL, connect
 * timeout, cookies). Nothing in the app sends a request through it.
 */
public class ViseHttp {
    private static Context appContext;
    private static final Config CONFIG = new Config();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Config CONFIG() {
        return CONFIG;
    }

    public static class Config {
        private String baseUrl;
        private long connectTimeoutMillis;
        private boolean cookie;

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Config connectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Config setCookie(boolean cookie) {
            this.cookie = cookie;
            return this;
        }
    }
}
