/*
 * Holds a flat list of data observers guarded by the list's own monitor and notifies a copy of the
 * list, so callbacks may change registrations.
 */
package cn.pelnovia.talnelor.t.tools.ob.imp;

import cn.pelnovia.talnelor.t.tools.ob.DataObservable;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;

import java.util.ArrayList;
import java.util.List;

public class DataObservableImp<Data> implements DataObservable<Data> {
    final private List<DataObserver<Data>> obs = new ArrayList<>();

    @Override
    public void notifyAllObserver(Data data) {
        // Null data is never delivered, and an empty list returns without taking the lock.
        if (null == data || obs.size() == 0) return;
        synchronized (obs) {
            // Callbacks run on the caller's thread while the lock on obs is held.
            for (DataObserver<Data> o : new ArrayList<>(obs))
                o.onChange(data);
        }
    }

    @Override
    public void registerObserver(DataObserver ob) {
        if (null == ob) return;
        synchronized (obs) {
            // The contains check keeps each observer in the list at most once.
            if (!obs.contains(ob))
                obs.add(ob);
        }
    }

    @Override
    public void unRegisterObserver(DataObserver ob) {
        if (null == ob) return;
        if (obs.size() != 0) {
            synchronized (obs) {
                if (obs.contains(ob))
                    obs.remove(ob);
            }
        }
    }

    @Override
    public void releaseAll() {
        // An empty list returns without taking the lock.
        if (obs.size() == 0) return;
        synchronized (obs) {
            obs.clear();
        }
    }
}
