/*
 * Base class for data providers that combine a local load with a network load. Each subclass fixes
 * the order of the two loads in get and callbackGet. The class keeps the application context and
 * an optional LocalCacheStrategy, which stays null until setLocalCacheStrategy is called. Nothing
 * in this class calls the strategy, so each subclass decides whether to use it.
 */
package so.ttq.providers.j;

import android.content.Context;

/**
 * <p><tt>
 * --->获取数据供应器
 * --->实现思路
 *    --> 实现从本地获取数据方法
 *    --> 实现从网络获取数据的方法
 * </tt></p>
 */
public abstract class AbstractProvider {

    /**
     * 上下文
     */
    private final Context applicationContext;

    /**
     * 本地缓存策略
     */
    private LocalCacheStrategy localCacheStrategy;

    /**
     * 抽象构造方法
     *
     * @param activity 上下文
     */
    public AbstractProvider(Context activity) {
        // The application context is preferred, so the provider does not keep a reference to the
        // component context it was given. If getApplicationContext returns null, the passed
        // context is kept instead.
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext != null) {
            this.applicationContext = applicationContext;
        } else {
            this.applicationContext = activity;
        }
    }

    /**
     * 获取程序上下文
     *
     * @return 返回上下文
     */
    public final Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * 设置本地缓存策略
     *
     * @param localCacheStrategy 策略
     */
    public final void setLocalCacheStrategy(LocalCacheStrategy localCacheStrategy) {
        this.localCacheStrategy = localCacheStrategy;
    }

    /**
     * 获取本地缓存策略
     *
     * @return 策略
     */
    public final LocalCacheStrategy getLocalCacheStrategy() {
        return localCacheStrategy;
    }

    /**
     * 从本地获取数据
     *
     * @return Object
     */
    protected abstract Object loadFramLocal();

    /**
     * 从网络上获取填充Model的数据
     *
     * @return Object
     */
    protected abstract Object loadFromNet();


    /**
     * 获取数据
     */
    public abstract Object get();


    /**
     * 获取数据，并通过回调返回
     */
    public abstract void callbackGet(LoadCallback loadCallback);

    /**
     * 回调接口
     */
    public interface LoadCallback {
        /**
         * event tells which source or phase produced the data, and each subclass defines its
         * values. data can be null when a load found nothing.
         */
        void onLoadCallback(int event, Object data);
    }
}
