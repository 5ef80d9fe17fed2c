// Stand-in for SlidingMenu, not served here; see the class comment.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for SlidingMenu (library not served): the root of layout lib_slidingmenumain. The app
 * sets no menu on it, so it holds its content like a frame.
 */
public class SlidingMenu extends FrameLayout {
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
