package cn.pelnovia.talnelor.java.libs.observer.v1;

/**
 * 简要说明：
 * 　　观察者模式定义：对象之间的一对多的依赖关系，让一个对象改变时，所有依赖于它的对象都得到通知，并自动刷新
 *     观察者模式的使用场景：
 *
 * 一个对象状态更新需要更新另一个对象，且这个对象的数量可能是不确定的，此时使用观察者模式实现的时候。
 * 需要对象之间转载变化，一个对象改变而其他对象不改变，意味着两个对象之间存在依赖。
 *
 * 观察者模式行为：
 * 一个对象可以被其他多个对象感知到自己的变化
 * 观察者可以根据自己接受的信息，决策自己的响应方式
 * 观察者默认在Observable的线程中执行，如果需要Observable和观察者之间分离，可以封装Observable交由Looper实现
 * 观察者中对Observable的操作由Observable提供支持线程安全（但也需要避免由于操作顺序问题而导致的异常）
 *
 */
public interface Observable {

    /**
     * 注册一个观察者
     * @param observer 需要注册的观察者
     */
    void registerObserver(Observer observer);

    /**
     * 反注册一个观察者
     * @param observer 需要反注册的观察者
     */
    void unregisterObserver(Observer observer);

    /**
     * 反注册所有观察者
     */
    void unregisterObservers();

    /**
     * 发送一个通知，并且进行更新（回调）操作
     * @param msgs 携带的信息
     */
    void notifyObservers(Object... msgs);


    /**
     * True if the observer is currently registered.
     */
    boolean contains(Observer observer);

    /**
     * Number of registrations; a duplicate registration counts each time.
     */
    int count();


}
