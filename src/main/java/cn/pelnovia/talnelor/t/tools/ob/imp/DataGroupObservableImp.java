/*
 * Keeps observer lists keyed by group in a Hashtable, and every public method runs while holding
 * this object's monitor, so registrations and notifications on one instance happen one at a time.
 * A notification copies the group's list before calling observers, so an observer can unregister
 * itself or others in its callback without disturbing the loop in progress, because the monitor is
 * reentrant. Observers run on the notifying thread with the monitor still held.
 */
package cn.pelnovia.talnelor.t.tools.ob.imp;

import cn.pelnovia.talnelor.t.tools.ob.DataGroupObservable;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DataGroupObservableImp<Group, Data> implements DataGroupObservable<Group, Data> {
    /**
     * Maps a group key to its observers; the list is created on first registration and stays,
     * possibly empty, until releaseGroup or releaseAll.
     */
    private Map<Group, List<DataObserver<Data>>> groups = new Hashtable<>();
    /**
     * 通知一个group中所有的观察者
     */
    @Override
    public void notifyGroupObserver(Group key, Data data) {
        synchronized (this) {
            List<DataObserver<Data>> obs = groups.get(key);
            // An unknown key notifies nothing.
            if (obs != null) notifyGroup(obs, data);
        }
    }

    private void notifyGroup(List<DataObserver<Data>> obs, final Data data) {
        // The loop runs over the copy, so removals made inside onChange take effect from the next
        // notification.
        obs = new ArrayList<>(obs);
        int size = obs.size();
        for (int i = 0; i < size; i++) {
            final DataObserver<Data> ob = obs.get(i);
            ob.onChange(data);
        }
    }

    @Override
    public void notifyAllObserver(Data data) {
        synchronized (this) {
            for (Map.Entry<Group, List<DataObserver<Data>>> groupListEntry : groups.entrySet()) {
                List<DataObserver<Data>> obs = groupListEntry.getValue();
                // Every group is visited, so an observer registered under two keys is called once
                // per key.
                notifyGroup(obs, data);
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
    public void registerObserver(Group key, DataObserver<Data> ob) {
        synchronized (this) {
            List<DataObserver<Data>> obs = groups.get(key);
            if (null == obs) {
                obs = new ArrayList<>();
                groups.put(key, obs);
            }
            // There is no duplicate check, so registering the same observer twice in a group makes
            // it called twice per notification.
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
    public void unRegisterObserver(Group key, DataObserver<Data> ob) {
        synchronized (this) {
            List<DataObserver<Data>> obs = groups.get(key);
            if (null != obs) {
                // An observer that is not in the list leaves it unchanged, and remove takes out
                // only the first of any duplicates.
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
            // Dropping a group drops its observers without notifying them.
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
