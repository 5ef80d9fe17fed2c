/*
 * Provider that uses the network only as a fallback: it returns local data when present and loads
 * from the network only when the local load returns null.
 */
package so.ttq.providers.j;

import android.content.Context;

/**
 *
 * <tt>
 * 首先获取本地数据，如果没有数据，获取网络数据
 * </tt>
 */
public abstract class AppProvider2 extends AbstractProvider {

    public static final int EVENT_LOAD_LOCAL = 1;

    public static final int EVENT_LOAD_NET = 2;

    /**
     * 抽象构造方法
     *
     * @param activity 上下文
     */
    public AppProvider2(Context activity) {
        super(activity);
    }

    @Override
    public Object get() {
        Object fromLocal = loadFramLocal();
        // A non-null local result ends the call without any network load.
        if (fromLocal != null) {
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
            // Each call makes exactly one callback. A null network result is still delivered with
            // EVENT_LOAD_NET.
            loadCallback.onLoadCallback(EVENT_LOAD_LOCAL, fromLocal);
        } else {
            Object fromNet = loadFromNet();
            loadCallback.onLoadCallback(EVENT_LOAD_NET, fromNet);
        }
    }
}
