/*
 * Provider that always loads from the network and never reads local data.
 */
package so.ttq.providers.j;

import android.content.Context;

/**
 *
 * <tt>
 * 只获取网络数据，不使用本地数据
 * </tt>
 */
public abstract class AppProvider4 extends AbstractProvider{

    /**
     * 抽象构造方法
     *
     * @param activity 上下文
     */
    public AppProvider4(Context activity) {
        super(activity);
    }

    @Override
    public Object get() {
        return loadFromNet();
    }

    @Override
    public void callbackGet(LoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        // The event is 0, and data is whatever the network load returns, including null.
        loadCallback.onLoadCallback(0, loadFromNet());
    }

    @Override
    protected final Object loadFramLocal() {
        return null;
    }
}
