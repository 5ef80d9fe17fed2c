// Stand-in for TwinklingRefreshLayout, not served here; see the class comment.
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout's RippleView (library not served): a part of the bezier refresh
 * header layout. Nothing starts that header's animation, so the view only takes its place.
 */
public class RippleView extends View {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
