// Stand-in for Android-PickerView, not served here; see the class comment.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener (not served): told the confirmed date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
