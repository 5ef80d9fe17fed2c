// Stand-in for Android-PickerView, not served here; see the class comment.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (not served): collects the options of a
 * date/time picker. Options about the look of the wheel text (size, line spacing, centre colour,
 * divider, cyclic, centre-only labels) are accepted; the wheels of this stand-in keep their own look.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText = "Cancel", submitText = "OK", titleText = "";
    public int cancelColor = Color.BLUE, submitColor = Color.BLUE, titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE, bgColor = Color.WHITE;
    public int titleSize = 18;
    public int itemVisibleCount = 7;
    public boolean outSideCancelable = true, dialog;
    public int gravity = Gravity.BOTTOM;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setCancelText(String text) { cancelText = text; return this; }

    public TimePickerBuilder setSubmitText(String text) { submitText = text; return this; }

    public TimePickerBuilder setTitleText(String text) { titleText = text; return this; }

    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public TimePickerBuilder setTitleColor(int color) { titleColor = color; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    public TimePickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public TimePickerBuilder setTitleSize(int size) { titleSize = size; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { itemVisibleCount = count; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

    /** True shows the picker as a centred dialog, false at the gravity edge. */
    public TimePickerBuilder isDialog(boolean isDialog) { dialog = isDialog; return this; }

    public TimePickerBuilder setGravity(int gravity) { this.gravity = gravity; return this; }

    public TimePickerBuilder setContentTextSize(int size) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public TimePickerBuilder setTextColorCenter(int color) { return this; }

    public TimePickerBuilder setDividerColor(int color) { return this; }

    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) { return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
