/*
 * Provider that reads local data first and always loads from the network as well, so a cached
 * value can be delivered first and then replaced by fresh data.
 */
package so.ttq.providers.j;

import android.content.Context;

/**
 * 首先获取本地数据，然后获取网络数据
 */
public abstract class AppProvider1 extends AbstractProvider {

    public static final int EVENT_LOAD_LOCAL = 1;

    public static final int EVENT_LOAD_NET = 2;

    /**
     * Sent after EVENT_LOAD_LOCAL when the network result follows a local hit.
     */
    public static final int EVENT_LOAD_NET_UPDATE = 3;

    /**
     * 抽象构造方法
     *
     * @param activity 上下文
     */
    public AppProvider1(Context activity) {
        super(activity);
    }

    @Override
    public Object get() {
        Object fromLocal = loadFramLocal();
        if (fromLocal != null) {
            // On a local hit the network load still runs, but get discards its result and returns
            // the local value.
            loadFromNet();
            return fromLocal;
        }
        Object fromNet = loadFromNet();
        return fromNet;
    }

    @Override
    public void callbackGet(LoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        Object fromLocal = loadFramLocal();
        if (fromLocal != null) {
            loadCallback.onLoadCallback(EVENT_LOAD_LOCAL, fromLocal);

            Object fromNet = loadFromNet();
            // A second callback follows the local one. fromNet can be null and is passed on
            // unchanged.
            loadCallback.onLoadCallback(EVENT_LOAD_NET_UPDATE, fromNet);
        } else {
            Object fromNet = loadFromNet();
            loadCallback.onLoadCallback(EVENT_LOAD_NET, fromNet);
        }
    }
}
