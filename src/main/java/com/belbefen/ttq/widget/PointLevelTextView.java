/*
 * Text view that shows a user's integration level as a centered badge. Every constructor calls
 * init, which applies the level background and center gravity, and setIntegrationLevel formats the
 * number through a localized string resource.
 */
package com.belbefen.ttq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import so.ttq.R;

public class PointLevelTextView extends AppCompatTextView {


    public PointLevelTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PointLevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PointLevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setBackgroundResource(R.drawable.bg_icon_level_rect);
        setGravity(Gravity.CENTER);
    }

    public void setIntegrationLevel(int integration_level){
        // The int is passed as the format argument, so a level of 3 is rendered through
        // m_user_integration_level_format with 3 in its placeholder.
        setText(getResources().getString(R.string.m_user_integration_level_format,integration_level));
    }
}
