/*
 * Wraps another Observable and filters calls before delegating: null or already-registered
 * observers and removals of unknown observers are dropped, and clear and notify are skipped when
 * no observer is registered.
 */
package cn.pelnovia.talnelor.java.libs.observer.v1;

import cn.pelnovia.talnelor.java.libs.tools.CheckKit;

/**
 * 简要说明：可校验的可观察者
 *      拥有默认校验方法
 *          一个观察者只能注册一次
 *          Observer不允许为null
 *          被管理的Observable不允许为null
 *
 */
public class VerifyObserable implements Observable{
    private final Observable mObservable;

    public VerifyObserable(Observable observable) {
        // Every method delegates to this instance, so it must be supplied here.
        mObservable = CheckKit.checkNull(observable,"the observable is null!!");
    }

    @Override
    public void registerObserver(Observer observer) {
        // A second registration of the same observer is ignored, so it is not added twice and is
        // not notified twice.
        if(observer == null || mObservable.contains(observer)) return;

        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterObserver(Observer observer) {
        if(observer == null || !mObservable.contains(observer)) return;

        mObservable.unregisterObserver(observer);
    }

    @Override
    public void unregisterObservers() {
        if(mObservable.count() <= 0) return;

        mObservable.unregisterObservers();
    }

    @Override
    public void notifyObservers(Object... objs) {
        if(mObservable.count() <= 0) return;

        mObservable.notifyObservers(objs);
    }

    @Override
    public boolean contains(Observer observer) {
        return mObservable.contains(observer);
    }

    @Override
    public int count() {
        return mObservable.count();
    }
}
