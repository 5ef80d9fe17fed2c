/*
 * Applies the input checks of VerifyListDataGroup to an observable list group and forwards every
 * observer call unchanged. The one constructor argument serves both as the wrapped list and as the
 * Observable, so calls that pass the checks reach the same object that fires events, while
 * rejected calls change nothing and notify no one.
 */
package cn.pelnovia.talnelor.java.libs.datagroup.list;

import cn.pelnovia.talnelor.java.libs.observer.v1.Observable;
import cn.pelnovia.talnelor.java.libs.observer.v1.Observer;

public class VerifyObserableListDataGroup<Data> extends VerifyListDataGroup<Data> implements ObservableListDataGroup<Data> {
    private final Observable mObserable;

    public VerifyObserableListDataGroup(final ObservableListDataGroup<Data> observableListDataGroup) {
        super(observableListDataGroup);
        mObserable = observableListDataGroup;
    }

    @Override
    public void registerObserver(Observer observer) {
        mObserable.registerObserver(observer);
    }

    @Override
    public void unregisterObserver(Observer observer) {
        mObserable.unregisterObserver(observer);
    }

    @Override
    public void unregisterObservers() {
        mObserable.unregisterObservers();
    }

    @Override
    public void notifyObservers(Object... datas) {
        mObserable.notifyObservers(datas);
    }

    @Override
    public boolean contains(Observer observer) {
        return mObserable.contains(observer);
    }
}
