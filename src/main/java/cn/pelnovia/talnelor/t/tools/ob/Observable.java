/*
 * Contract for a flat list of data-less observers that can be registered, removed one at a time,
 * dropped all at once, and notified together.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface Observable {
    /**
     * 通知所有观察者
     */
    public void notifyAllObserver();

    /**
     * 注册一个观察者
     */
    public void registerObserver(Observer ob);

    /**
     * 注销一个观察者
     */
    public void unRegisterObserver(Observer ob);

    /**
     * 删除所有的观察者
     */
    public void releaseAll();
}
