/*
 * Contract for an observable with a flat set of DataObserver objects that all receive the same
 * data value.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface DataObservable<Data> {
    public void notifyAllObserver(Data data);

    public void registerObserver(DataObserver ob);

    public void unRegisterObserver(DataObserver ob);

    public void releaseAll();
}
