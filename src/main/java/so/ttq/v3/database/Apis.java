/*
 * Lazily creates API objects by tag and caches them in one static map; the synchronized methods
 * let concurrent callers share one instance per tag until release empties the cache.
 */
package so.ttq.v3.database;

import java.util.HashMap;
import java.util.Map;

import so.ttq.v3.database.chat.LocalChatApiImpl;

public final class Apis {

    public static final String TAG_CHATING = "so.ttq.v3.Apis.Tag:chating";

    private static final Map<String, Object> mApisChache = new HashMap<>();

    private Apis() {
    }

    public static synchronized <A> A get(@TagDef String tag) {
        Object api = mApisChache.get(tag);
        if (api == null) {
            api = newInstance(tag);
            mApisChache.put(tag, api);
        }

        // Runs on every get, cached or freshly built, so createDao is called each time the chat
        // API is handed out.
        if (api instanceof LocalChatApiImpl) {
            ((LocalChatApiImpl) api).createDao();
        }

        //noinspection unchecked
        return (A) api;
    }

    public static synchronized void release() {
        mApisChache.clear();
    }

    private static Object newInstance(String tag) {
        switch (tag) {
            case TAG_CHATING:
                return new LocalChatApiImpl();
            // An unknown tag gives null; the null is stored, but the null check repeats, so each
            // later get builds again and returns null.
            default:
                return null;
        }
    }

    public @interface TagDef {
    }
}
