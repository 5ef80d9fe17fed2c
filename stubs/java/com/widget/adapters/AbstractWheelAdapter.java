// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the wheel widget's AbstractWheelAdapter (com.widget, no source here): the items of a wheel and their change notices. */
public abstract class AbstractWheelAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemsCount();

    public abstract View getItem(int index, View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataChangedEvent() {
        observable.notifyChanged();
    }

    public void notifyDataInvalidatedEvent() {
        observable.notifyInvalidated();
    }
}
