/*
 * Contract for an observable that keeps observers in groups by key and delivers a data value
 * either to one group or to all groups; releaseGroup and releaseAll drop registrations without
 * notifying.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface DataGroupObservable<Group, Data> {
    public void notifyGroupObserver(Group key, Data data);

    public void notifyAllObserver(Data data);

    public void registerObserver(Group key, DataObserver<Data> ob);

    public void unRegisterObserver(Group key, DataObserver<Data> ob);

    public void releaseGroup(Group key);

    public void releaseAll();
}
