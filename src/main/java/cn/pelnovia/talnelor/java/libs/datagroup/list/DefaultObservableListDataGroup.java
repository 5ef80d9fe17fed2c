/*
 * Adds change notification to the list group by forwarding observer calls to an Observable
 * supplied at construction. Each overridden List mutator records the count before the change, lets
 * the superclass apply it, then notifies with an event code from ObservableListDataGroup, the
 * change data and the old count. Because the superclass varargs overloads delegate to these List
 * versions, they notify too. Both levels synchronize on this, so observers run while this object's
 * monitor is held.
 */
package cn.pelnovia.talnelor.java.libs.datagroup.list;

import cn.pelnovia.talnelor.java.libs.observer.v1.Observable;
import cn.pelnovia.talnelor.java.libs.observer.v1.Observer;

import java.util.List;

public class DefaultObservableListDataGroup<Data> extends DefaultListDataGroup<Data> implements ObservableListDataGroup<Data> {
    private final Observable mObservable;

    public DefaultObservableListDataGroup(final Observable observable) {
        mObservable = observable;
    }

    @Override
    public void registerObserver(final Observer observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterObserver(final Observer observer) {
        mObservable.unregisterObserver(observer);

    }

    @Override
    public void unregisterObservers() {
        mObservable.unregisterObservers();
    }

    @Override
    public void notifyObservers(final Object... datas) {
        // The varargs array is passed on as is, so observers receive the event code first, e.g.
        // (EVENT_APPEND_BOTTOM, datas, before).
        mObservable.notifyObservers(datas);
    }

    @Override
    public boolean contains(final Observer observer) {
        return mObservable.contains(observer);
    }

    @Override
    synchronized public void appendBottom(final List<Data> datas) {
        final int before = count();
        super.appendBottom(datas);
        notifyObservers(EVENT_APPEND_BOTTOM, datas, before);
    }

    @Override
    synchronized public void appendTop(final List<Data> datas) {
        final int before = count();
        super.appendTop(datas);
        notifyObservers(EVENT_APPEND_TOP, datas, before);
    }

    @Override
    synchronized public void insert(int position, final List<Data> datas) {
        final int before = count();
        super.insert(position, datas);
        // Insert events carry the position between the code and the data: (EVENT_INSERT, position,
        // datas, before).
        notifyObservers(EVENT_INSERT, position, datas, before);
    }

    @Override
    synchronized public Data delete(int position) {
        final int before = count();
        final Data d = super.delete(position);
        // No event fires when nothing was removed.
        if (count() != before) {
            notifyObservers(EVENT_DELETE_BY_POSITION, position, before);
        }
        return d;
    }

    @Override
    synchronized public void delete(final List<Data> datas) {
        final int before = count();
        super.delete(datas);
        // Fires even when none of the given items was present.
        notifyObservers(EVENT_DELETE, datas, before);
    }

    @Override
    synchronized public void set(final List<Data> data) {
        final int before = count();
        super.set(data);
        notifyObservers(EVENT_SET, data, before);
    }

    @Override
    synchronized public Data update(int position, final Data data) {
        final int before = count();
        // before stays equal to the count, since replacing a slot never changes the size; storing
        // the same non-null value again still fires.
        final Data d = super.update(position, data);
        // No event fires when a null slot stays null.
        if (null != d || null != data) {
            notifyObservers(EVENT_UPDATE, position, data, before);
        }
        return d;
    }

}
