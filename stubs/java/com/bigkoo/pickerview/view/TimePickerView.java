// Stand-in for Android-PickerView, not served here; see the class comment.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served): a dialog with a cancel / title /
 * submit bar over one wheel (the com.widget wheel stand-in) per shown field, starting at now; the
 * submit button hands the chosen date to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"%s年", "%s月", "%s日", "%s时", "%s分", "%s秒"};

    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar now = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    private int minimum(int field) {
        // The year wheel runs from 100 years before to 100 years after the current year, whereas
        // Android-PickerView's default year range is fixed at 1900 to 2100.
        return field == 0 ? now.get(Calendar.YEAR) - 100 : field == 1 || field == 2 ? 1 : 0;
    }

    private int maximum(int field) {
        if (field == 2) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(value(0), value(1) - 1, 1);
            return month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return new int[]{now.get(Calendar.YEAR) + 100, 12, 0, 23, 59, 59}[field];
    }

    /** The chosen value of a field, or now's for a hidden one (month counted from 1). */
    private int value(int field) {
        if (wheels[field] == null) return field == 1 ? now.get(Calendar.MONTH) + 1 : now.get(FIELDS[field]);
        return minimum(field) + wheels[field].getCurrentItem();
    }

    public void show() {
        Context context = options.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, options.cancelText, options.cancelColor);
        TextView title = button(context, options.titleText, options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, options.submitText, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = new WheelView(context);
            wheel.setVisibleItems(options.itemVisibleCount);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setViewAdapter(new NumericWheelAdapter(context, minimum(i), maximum(i), LABELS[i]));
            wheels[i].setCurrentItem((i == 1 ? now.get(Calendar.MONTH) + 1 : now.get(FIELDS[i])) - minimum(i));
        }
        if (wheels[2] != null) {
            for (int i = 0; i < 2; i++) {
                if (wheels[i] != null) wheels[i].addChangingListener((wheel, oldValue, newValue) ->
                        ((NumericWheelAdapter) wheels[2].getViewAdapter()).setMaxValue(maximum(2)));
            }
        }
        root.addView(wheelRow);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(value(0), value(1) - 1, value(2), value(3), value(4), wheels[5] == null ? 0 : value(5));
            if (options.listener != null) options.listener.onTimeSelect(chosen.getTime(), v);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!options.dialog) window.setGravity(options.gravity);
        }
        dialog.show();
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }
}
