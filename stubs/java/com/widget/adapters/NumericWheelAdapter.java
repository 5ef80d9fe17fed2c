// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget.adapters;

import android.content.Context;

/** Stand-in for the wheel widget's NumericWheelAdapter (com.widget, no source here): the whole numbers from a minimum to a maximum, optionally formatted. */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    protected int minValue;
    protected int maxValue;
    protected String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        notifyDataChangedEvent();
    }
}
