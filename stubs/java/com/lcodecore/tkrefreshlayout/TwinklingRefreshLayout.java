// Stand-in for TwinklingRefreshLayout, not served here; see the class comment.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout (library not served): the container of a scrolling list.
 * The app sets no refresh listener on it, so it only holds and lays out its content.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
