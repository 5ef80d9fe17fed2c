// Stand-in for the video cache proxy (com.danikula:videocache, not served by the registry).
// No local proxy or disk cache: getProxyUrl hands back the source URL, so players stream it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
