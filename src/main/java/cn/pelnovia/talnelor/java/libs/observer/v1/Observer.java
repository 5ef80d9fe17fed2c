/*
 * Callback receiving the arguments passed to an Observable's notifyObservers.
 */
package cn.pelnovia.talnelor.java.libs.observer.v1;

/**
 * 简要说明：观察者规范
 *
 */
public interface Observer {


    void onChange(Object ...msgs);

}
