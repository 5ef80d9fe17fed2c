/*
 * Contract for a map from each key to a single DataObserver. Registering under a key returns the
 * observer it replaced, unregistering returns the one removed, and a notification reaches only the
 * observer of its key.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface KeyMapDataObservable<KEY, DATA> {
    /**
     * 向集合中注册一个观察者
     */
    public DataObserver<DATA> registerObservable(KEY key, DataObserver<DATA> observer);

    /**
     * 注销掉指定的观察者
     */
    public DataObserver<DATA> unRegisterObservable(KEY key);

    /**
     * 向指定KEY存在的观察者发送数据
     */
    public void notifyObserverFromKey(KEY key, DATA data);

    /**
     * 释放掉所有的观察者
     */
    public void release();

}
