/*
 * Plain AppCompatTextView subclass whose only addition, setCommunityText, passes the given text
 * straight to setText.
 */
package com.belbefen.ttq.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommunityTextView extends AppCompatTextView {

    public CommunityTextView(Context context) {
        super(context);
    }

    public CommunityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CommunityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Applies no spans and no fallback, so null or empty text behaves exactly as it would with
     * setText.
     */
    public void setCommunityText(CharSequence charSequence ){
        setText(charSequence);
    }
}
