/*
 * Holds list data in an ArrayList and exposes positional edits on it. Each varargs overload wraps
 * its arguments with Arrays.asList and calls the matching List overload, so a subclass that
 * overrides only the List versions also sees varargs calls.
 */
package cn.pelnovia.talnelor.java.libs.datagroup.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultListDataGroup<Data> implements ListDataGroup<Data> {

    private final List<Data> mList;

    public DefaultListDataGroup() {
        this.mList = new ArrayList<>();
    }

    @Override
    public void set(final Data... data) {
        set(Arrays.asList(data));
    }

    @Override
    public Data getDataByPosition(int position) {
        return mList.get(position);
    }

    @Override
    public synchronized void appendTop(final Data... data) {
        appendTop(Arrays.asList(data));
    }

    @Override
    public synchronized void appendTop(final List<Data> datas) {
        // Inserted items keep their order ahead of the old ones: [a, b] plus appendTop(x, y) gives
        // [x, y, a, b].
        mList.addAll(0, datas);
    }

    @Override
    public void appendBottom(final Data... data) {
        appendBottom(Arrays.asList(data));
    }

    @Override
    public synchronized void appendBottom(final List<Data> datas) {
        mList.addAll(datas);
    }

    @Override
    public void insert(int position, final Data... datas) {
        insert(position, Arrays.asList(datas));
    }

    @Override
    public synchronized void insert(int position, final List<Data> datas) {
        mList.addAll(position, datas);
    }

    @Override
    synchronized public Data delete(int position) {
        return mList.remove(position);
    }

    @Override
    synchronized public void delete(final List<Data> datas) {
        // removeAll drops every element equal to any given item, repeats included.
        mList.removeAll(datas);
    }

    @Override
    public void delete(final Data... datas) {
        delete(Arrays.asList(datas));
    }

    @Override
    public Data update(int position, final Data data) {
        // Returns the element that was replaced.
        return mList.set(position, data);
    }

    @Override
    public int count() {
        return mList.size();
    }

    @Override
    synchronized public void set(final List<Data> data) {
        mList.clear();
        mList.addAll(data);
    }

    @Override
    public List<Data> get() {
        // Returns the backing list itself, so edits made through it bypass these methods and fire
        // no events in the observable subclass.
        return mList;
    }
}
