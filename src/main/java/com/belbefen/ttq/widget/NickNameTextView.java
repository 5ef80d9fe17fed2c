/*
 * AppCompatTextView subclass that only forwards the three standard view constructors, so it can be
 * used in layouts and code as a distinct type while acting as a plain text view.
 */
package com.belbefen.ttq.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NickNameTextView extends AppCompatTextView {

    public NickNameTextView(Context context) {
        super(context);
    }

    public NickNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NickNameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
