// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget.adapters;

import android.content.Context;

/** Stand-in for the wheel widget's ArrayWheelAdapter (com.widget, no source here): the items of an array, shown as text. */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    protected T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length) return null;
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
