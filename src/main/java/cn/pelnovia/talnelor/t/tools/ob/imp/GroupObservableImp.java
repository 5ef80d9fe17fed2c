/*
 * Same grouped registry as DataGroupObservableImp, but for data-less Observer callbacks. A
 * Hashtable maps each key to a list, every public method holds this object's monitor, and
 * notifications walk a copy of the list so callbacks can change registrations. Observers run on
 * the notifying thread with the monitor held.
 */
package cn.pelnovia.talnelor.t.tools.ob.imp;

import cn.pelnovia.talnelor.t.tools.ob.GroupObservable;
import cn.pelnovia.talnelor.t.tools.ob.Observer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class GroupObservableImp<Group> implements GroupObservable<Group> {
    /**
     * A list is created on the first registration for a key and kept, even when emptied, until
     * releaseGroup or releaseAll.
     */
    private Map<Group, List<Observer>> groups = new Hashtable<>();

    /**
     * 通知一个group中所有的观察者
     */
    @Override
    public void notifyGroupObserver(Group key) {
        synchronized (this) {
            List<Observer> obs = groups.get(key);
            notifyGroup(obs);
        }
    }

    private void notifyGroup(List<Observer> obs) {
        // The null case covers notifyGroupObserver with an unknown key.
        if (obs == null || obs.size() == 0) return;
        obs = new ArrayList<>(obs);
        int size = obs.size();
        for (int i = 0; i < size; i++) {
            final Observer ob = obs.get(i);
            ob.onChange();
        }
    }

    @Override
    public void notifyAllObserver() {
        synchronized (this) {
            // Each group is notified in turn, so an observer present in two groups runs twice.
            for (Map.Entry<Group, List<Observer>> groupListEntry : groups.entrySet()) {
                List<Observer> obs = groupListEntry.getValue();
                notifyGroup(obs);
            }
        }
    }

    /**
     * 注册观察者到指定的关系组
     *
     * @param key 该关系组的标识KEY
     * @param ob  注册的观察者
     */
    @Override
    public void registerObserver(Group key, Observer ob) {
        synchronized (this) {
            List<Observer> obs = groups.get(key);
            if (null == obs) {
                obs = new ArrayList<>();
                groups.put(key, obs);
            }
            // Duplicates are allowed, and each copy is called.
            obs.add(ob);
        }
    }

    /**
     * 注销该关系下的观察者
     *
     * @param key 关系key
     * @param ob  要注销的观察者
     */
    @Override
    public void unRegisterObserver(Group key, Observer ob) {
        synchronized (this) {
            List<Observer> obs = groups.get(key);
            if (null != obs) {
                // remove drops only the first occurrence of a duplicated observer.
                if (obs.size() > 0)
                    if (obs.indexOf(ob) == -1) return;
                obs.remove(ob);
            }
        }
    }

    /**
     * 删除一个关系组
     *
     * @param key 该关系组的标识KEY
     */
    @Override
    public void releaseGroup(Group key) {
        synchronized (this) {
            // Observers in the removed group are not notified.
            if (groups.containsKey(key))
                groups.remove(key);
        }
    }

    /**
     * 释放所有的关系组
     */
    @Override
    public void releaseAll() {
        synchronized (this) {
            groups.clear();
        }
    }
}
