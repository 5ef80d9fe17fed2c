// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget;

/** Stand-in for the wheel widget's OnWheelChangedListener (com.widget, no source here): told when the current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
