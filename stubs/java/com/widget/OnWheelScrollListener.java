// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget;

/** Stand-in for the wheel widget's OnWheelScrollListener (com.widget, no source here): told when a scroll starts and when it has settled. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
