/*
 * Wraps another list group and screens input before forwarding: null or empty data becomes a
 * no-op, and a position outside 0 to count()-1 makes reads and positional deletes return null
 * instead of reaching the wrapped group. Accepted calls go to the same overload on the wrapped
 * group, so a wrapped observable group fires its events only for calls that pass these checks.
 */
package cn.pelnovia.talnelor.java.libs.datagroup.list;

import java.util.List;

public class VerifyListDataGroup<Data> implements ListDataGroup<Data> {

    private final ListDataGroup<Data> mListDataGroup;

    public VerifyListDataGroup(final ListDataGroup<Data> listDataGroup) {
        mListDataGroup = listDataGroup;
    }


    @Override
    public void set(final Data... data) {
        if (null != data && data.length > 0) {
            mListDataGroup.set(data);
        }
    }

    @Override
    public Data getDataByPosition(int position) {
        // With 3 items, positions 0 to 2 pass; 3 or -1 return null.
        if (mListDataGroup.count() > position && position >= 0) {
            return mListDataGroup.getDataByPosition(position);
        }
        return null;
    }

    @Override
    public void appendTop(final Data... data) {
        if (null != data && data.length > 0) {
            mListDataGroup.appendTop(data);
        }
    }

    @Override
    public void appendTop(final List<Data> data) {
        if (null != data && data.size() > 0) {
            mListDataGroup.appendTop(data);
        }
    }

    @Override
    public void appendBottom(final Data... data) {
        if (null != data && data.length > 0) {
            mListDataGroup.appendBottom(data);
        }
    }

    @Override
    public void appendBottom(final List<Data> data) {
        if (null != data && data.size() > 0) {
            mListDataGroup.appendBottom(data);
        }
    }

    @Override
    public void insert(final int position, final Data... data) {
        if (null != data && data.length > 0) {
            mListDataGroup.insert(position, data);
        }
    }

    @Override
    public void insert(final int position, final List<Data> data) {
        if (null != data && data.size() > 0) {
            mListDataGroup.insert(position, data);
        }
    }

    @Override
    public Data delete(int position) {
        if (mListDataGroup.count() > position && position >= 0) {
            return mListDataGroup.delete(position);
        }
        return null;
    }

    @Override
    public void delete(final List<Data> data) {
        if (null != data && data.size() > 0) {
            mListDataGroup.delete(data);
        }
    }

    @Override
    public void delete(final Data... data) {
        if (null != data && data.length > 0) {
            mListDataGroup.delete(data);
        }
    }

    @Override
    public Data update(final int position, final Data data) {
        // A null value is refused and returns null, so this path cannot store null in a slot.
        if (null != data && count() > position) {
            return mListDataGroup.update(position, data);
        }
        return null;
    }

    @Override
    public int count() {
        return mListDataGroup.count();
    }

    @Override
    public void set(final List<Data> data) {
        if (null != data && data.size() > 0) {
            // An empty list is ignored, so set cannot be used to clear the group.
            mListDataGroup.set(data);
        }
    }

    @Override
    public List<Data> get() {
        // Returns whatever the wrapped group returns, with no checks.
        return mListDataGroup.get();
    }

}
