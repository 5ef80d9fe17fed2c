package cn.pelnovia.talnelor.java.libs.observer.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * 简要说明：默认Observable
 *
 */
public class DefaultObserable implements Observable {
    /**
     * Guarded by synchronizing on the list itself.
     */
    final List<Observer> mObservers;


    public DefaultObserable() {
        mObservers = new ArrayList<Observer>();
    }

    @Override
    public void registerObserver(Observer observer) {
        synchronized (mObservers) {
            // Duplicates are allowed, and such an observer is notified once per registration.
            // remove drops only the first copy.
            mObservers.add(observer);
        }
    }

    @Override
    public void unregisterObserver(Observer observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void unregisterObservers() {
        synchronized (mObservers) {
            mObservers.clear();
        }
    }

    @Override
    public void notifyObservers(Object... obss) {
        synchronized (mObservers) {
            // The lock is held while observers run. Iteration runs over a snapshot, so an observer
            // may register or unregister during onChange; such changes apply from the next
            // notification.
            for (Observer observer : new ArrayList<Observer>(mObservers)){
                observer.onChange(obss);
            }
        }
    }

    @Override
    public boolean contains(Observer observer) {
        synchronized (mObservers) {
            return mObservers.contains(observer);
        }
    }

    @Override
    public int count() {
        synchronized (mObservers) {
            return mObservers.size();
        }
    }
}
