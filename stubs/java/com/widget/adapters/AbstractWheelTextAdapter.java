// Stand-in for android-wheel (renamed com.widget), not served here; see the class comment.
package com.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Stand-in for the wheel widget's text adapter base (com.widget, no source here): shows each item's text in a TextView. */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    protected final Context context;
    private int textColor = Color.rgb(0x58, 0x58, 0x58);
    private int gravity = Gravity.CENTER;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    /** The colour of the item texts, given as a colour resource. */
    public void setTextColor(int colorRes) {
        textColor = ContextCompat.getColor(context, colorRes);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(textColor);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setMaxLines(1);
        view.setText(getItemText(index));
        return view;
    }
}
