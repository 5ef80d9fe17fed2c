/*
 * Registry with a single observer per key that is itself a Hashtable; register, unregister, notify
 * and release all hold a private lock object, so they run one at a time. A notification goes only
 * to the observer stored under its key and runs on the caller's thread while that lock is held.
 */
package cn.pelnovia.talnelor.t.tools.ob.imp;

import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.ob.KeyMapDataObservable;

import java.util.Hashtable;

public class KeyMapDataObservableImp<KEY, DATA> extends Hashtable<KEY, DataObserver<DATA>> implements KeyMapDataObservable<KEY, DATA> {
    /**
     * Created once per instance and never reassigned, which also makes equals true only for the
     * same instance.
     */
    private Object lock = new Object();

    /**
     * 注册一个数据通知的观察者
     */
    @Override
    public DataObserver<DATA> registerObservable(KEY key, DataObserver<DATA> observer) {
        // A null key or observer returns null here instead of reaching Hashtable, which rejects
        // nulls.
        if (null == key || null == observer) return null;
        synchronized (lock) {
            // Returns the observer that was previously under this key, or null if there was none.
            return this.put(key, observer);
        }
    }

    /**
     * 删除掉指定Key的观察者，删除成功则返回原本的观察者
     */
    @Override
    public DataObserver<DATA> unRegisterObservable(KEY key) {
        if (null == key) return null;
        synchronized (lock) {
            return this.containsKey(key) ? this.remove(key) : null;
        }
    }

    /**
     * 按照key的匹配，将结果发送到指定的观察者
     */
    @Override
    public void notifyObserverFromKey(KEY key, DATA data) {
        if (null == key) return;
        synchronized (lock) {
            DataObserver<DATA> observer = this.get(key);
            // A key with no observer is ignored.
            if (observer != null)
                observer.onChange(data);
        }
    }

    /**
     * 释放掉所有的注册的观察者
     */
    @Override
    public void release() {
        synchronized (lock) {
            this.clear();
        }
    }

    @Override
    public synchronized boolean equals(Object o) {
        // Each instance has its own lock, so two separate registries never compare equal, even
        // with the same contents.
        return o instanceof KeyMapDataObservableImp && this.lock.equals(((KeyMapDataObservableImp) o).lock);
    }
}
