// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget.adapters;

import android.content.Context;

import java.util.List;

/** Stand-in for the wheel widget's ListWheelAdapter (com.widget, no source here): the items of a list, shown by their text. */
public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {
    protected List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.size()) return null;
        return String.valueOf(items.get(index));
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
