package so.ttq.v3.protocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookie store shared by the app's OkHttp clients, so the session cookies of login go with
 * the following requests. Kept in memory for the life of the process.
 */
public final class CookieHelper {

    private static final InnerCookieJar JAR = new InnerCookieJar();

    private CookieHelper() {
    }

    public static CookieJar jar() {
        return JAR;
    }

    static final class InnerCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                // A cookie with the same name, domain and path replaces the stored one.
                Iterator<Cookie> iter = cookies.iterator();
                while (iter.hasNext()) {
                    Cookie old = iter.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        iter.remove();
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            long now = System.currentTimeMillis();
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> iter = cookies.iterator();
            while (iter.hasNext()) {
                Cookie cookie = iter.next();
                if (cookie.expiresAt() < now) {
                    iter.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
