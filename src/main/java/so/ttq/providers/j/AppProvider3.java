/*
 * Provider that tries the network first and uses the local load only when the network returns
 * null.
 */
package so.ttq.providers.j;

import android.content.Context;

/**
 *
 * <tt>
 * 首先获取网络数据，如果没有数据，获取本地数据
 * </tt>
 */
public abstract class AppProvider3 extends AbstractProvider{

    /**
     * 抽象构造方法
     *
     * @param activity 上下文
     */
    public AppProvider3(Context activity) {
        super(activity);
    }

    @Override
    public Object get() {
        Object fromNet = loadFromNet();
        if (fromNet != null) {
            return fromNet;
        }
        Object fromLocal = loadFramLocal();
        return fromLocal;
    }

    @Override
    public void callbackGet(LoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        Object fromNet = loadFromNet();
        if (fromNet != null) {
            // The event is 0 on both branches, so the callback cannot tell which source supplied
            // the data.
            loadCallback.onLoadCallback(0, fromNet);
        } else {
            Object fromLocal = loadFramLocal();
            // This callback is made even when the local load also returns null.
            loadCallback.onLoadCallback(0, fromLocal);
        }
    }
}
