/*
 * A GregorianCalendar that notifies two groups of listeners when its date changes through
 * addNotify or setNotify. Keyed SSTCalendarObserver lists live in obSa and receive the calendar
 * itself; plain Observers in obs get a no-argument onChange. Each change first notifies the
 * observers registered under the given key, then every plain observer. Each collection is guarded
 * by synchronizing on the collection itself.
 */
package so.ttq.ui.weiget.calendar;

import androidx.collection.ArrayMap;

import cn.pelnovia.talnelor.t.tools.ob.Observable;
import cn.pelnovia.talnelor.t.tools.ob.Observer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SSTCalendarDefualt<KEY extends Object> extends GregorianCalendar implements Observable {

    /**
     * Registration skips duplicates within a key, and a key is dropped once its last observer is
     * removed.
     */
    private final Map<KEY, List<SSTCalendarObserver>> obSa = new ArrayMap<>();
    private final List<Observer> obs = new ArrayList<>();

    protected SSTCalendarDefualt() {
        super(Locale.getDefault());
    }

    public static SSTCalendarDefualt newInstance() {
        return new SSTCalendarDefualt();
    }

    @Override
    public void notifyAllObserver() {
        synchronized (obs) {
            int size = obs.size();
            for (int x = 0; x < size; x++) {
                Observer observer = obs.get(x);
                observer.onChange();
            }
        }
    }

    /**
     * Notifies every keyed observer across all keys, whereas notifyObserverFromKey reaches only
     * one key's list.
     */
    public void notifyObservers() {
        if (0 == obSa.size()) return;
        synchronized (obSa) {
            Set<Map.Entry<KEY, List<SSTCalendarObserver>>> set = obSa.entrySet();
            for (Map.Entry<KEY, List<SSTCalendarObserver>> o : set) {
                List<SSTCalendarObserver> list = o.getValue();
                int size = list.size();
                for (int x = 0; x < size; x++) {
                    SSTCalendarObserver observer = list.get(x);
                    observer.onChange(this);
                }
            }
        }

    }

    @Override
    public void registerObserver(Observer observer) {
        if (observer == null) return;
        synchronized (obs) {
            if (!obs.contains(observer)) {
                obs.add(observer);
            }
        }
    }

    @Override
    public void unRegisterObserver(Observer observer) {
        if (observer == null || obs.size() == 0) return;
        synchronized (obs) {
            obs.remove(observer);
        }
    }

    /**
     * A key with no registered list returns without notifying anyone.
     */
    public final void notifyObserverFromKey(KEY key) {
        if (0 == obSa.size()) return;
        synchronized (obSa) {
            List<SSTCalendarObserver> list = obSa.get(key);
            if (list == null) return;
            int size = list.size();
            for (int x = 0; x < size; x++) {
                SSTCalendarObserver observer = list.get(x);
                observer.onChange(this);
            }
        }
    }


    /**
     * A new key gets a fresh list holding just this observer; an existing list gains the observer
     * only if it is not already present.
     */
    public void registerObserver(KEY key, SSTCalendarObserver observer) {
        if (observer == null) return;
        synchronized (obSa) {
            List<SSTCalendarObserver> list = obSa.get(key);
            if (list == null) {
                list = new ArrayList<>();
                list.add(observer);
                obSa.put(key, list);
                return;
            }
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    public void unRegisterObserver(KEY key, SSTCalendarObserver observer) {
        if (observer == null || obSa.size() == 0) return;
        synchronized (obSa) {
            List<SSTCalendarObserver> list = obSa.get(key);
            if (list == null || !list.contains(observer)) return;
            list.remove(observer);
            if (list.size() == 0) {
                obSa.remove(key);
            }
        }
    }

    /**
     * Clears the keyed observers only; plain observers in obs stay registered.
     */
    @Override
    public void releaseAll() {
        if (obSa.size() == 0) return;
        synchronized (obSa) {
            obSa.clear();
        }
    }

    /**
     * field and count follow Calendar.add; for example, adding one MONTH to January 31 lands on
     * the last day of February.
     */
    public void addNotify(KEY key, int field, int count) {
        super.add(field, count);
        notifyObserverFromKey(key);
        notifyAllObserver();
    }

    /**
     * month is zero-based as in Calendar.MONTH; with the default lenient calendar, an out-of-range
     * date such as 31 in a 30-day month rolls into the next month when the fields are recomputed.
     */
    public final void setNotify(KEY key, int year, int month, int date) {
        set(Calendar.YEAR, year);
        set(Calendar.MONTH, month);
        set(Calendar.DATE, date);
        notifyObserverFromKey(key);
        notifyAllObserver();
    }


}
