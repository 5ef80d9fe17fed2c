/*
 * Flat list of Observer callbacks guarded by this object's monitor; the list exists only while at
 * least one observer is registered.
 */
package cn.pelnovia.talnelor.t.tools.ob.imp;

import cn.pelnovia.talnelor.t.tools.ob.Observable;
import cn.pelnovia.talnelor.t.tools.ob.Observer;

import java.util.ArrayList;
import java.util.List;

public class ObservableImp implements Observable {
    private List<Observer> obs;

    @Override
    public void notifyAllObserver() {
        List<Observer> snapshot;
        synchronized (this) {
            if (null == obs) return;
            snapshot = new ArrayList<>(obs);
        }
        // Copies the list under this object's lock, then notifies without holding it.
        for (int i = 0; i < snapshot.size(); i++)
            snapshot.get(i).onChange();
    }

    @Override
    public synchronized void registerObserver(Observer ob) {
        // The list is created lazily, and duplicates are kept, each one being called.
        if (null == obs)
            obs = new ArrayList<>();
        obs.add(ob);
    }

    @Override
    public synchronized void unRegisterObserver(Observer ob) {
        if (null != obs) {
            obs.remove(ob);
            // Dropping the emptied list lets notifyAllObserver return at its null check.
            if (obs.size() == 0) obs = null;
        }
    }

    @Override
    public synchronized void releaseAll() {
        obs = null;
    }
}
