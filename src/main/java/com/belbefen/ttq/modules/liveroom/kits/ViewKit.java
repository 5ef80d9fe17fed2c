/*
 * Hit tests that compare a touch's raw event coordinates with a view's position or visible
 * rectangle.
 */
package com.belbefen.ttq.modules.liveroom.kits;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class ViewKit {
    public static boolean isTouchBorder(View view, MotionEvent ev) {
        int[] vs     = new int[2];
        view.getLocationInWindow(vs);
        int top    = vs[1];
        int lift   = vs[0];
        // right edge of the view in window coordinates
        int width  = view.getWidth() + lift;
        int x      = (int) ev.getX();
        int y      = (int) ev.getY();
        // The bottom edge is not checked, so a touch below the view returns false.
        return y < top || x < lift || x > width;
    }

    public static boolean isTouch(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        // Rect.contains excludes the right and bottom edges, and the event coordinates must
        // already be in this view's own space.
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }
}
