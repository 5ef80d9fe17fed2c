/*
 * View helpers for detaching a view from its parent, testing whether a touch falls inside a view,
 * and attaching a click handler driven by a GestureDetector. setOnClickListener wires two private
 * classes together: InnerClickTouchListener passes touch events to the detector, and
 * InnerClickOnGestureListener turns a single tap into the click callback.
 */
package cn.talnelor.android.toolbox.kits;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class V {
    private V() {
        throw new RuntimeException("undefinde constructor");
    }

    /**
     * Removes the view from its parent.
     *
     * @return true if the view was removed
     */
    public static boolean removeFromParent(View fixView) {
        // The parent is cast to ViewGroup; an exception from removeView is caught and reported as
        // false, and a view with no parent also gives false.
        ViewParent parent = fixView.getParent();
        if (parent != null) {
            ViewGroup destParents = (ViewGroup) parent;
            try {
                destParents.removeView(fixView);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean isTouch(View view, MotionEvent ev) {
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);//获取view当前的location位置
        // Rect.contains includes the left and top edges and excludes the right and bottom ones,
        // after the float coordinates are truncated; a 100x50 view at (10, 20) contains (10, 20)
        // but not (110, 20).
        Rect rect = new Rect();
        rect.left = leftTop[0];
        rect.top = leftTop[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    public static void setOnClickListener(Context context, View view,
                                          View.OnClickListener onClickListener) {
        // The touch listener replaces any touch listener the view already had, and its return
        // value decides whether the view's own onTouchEvent still sees each event.
        GestureDetector gestureDetector = new GestureDetector(context, new InnerClickOnGestureListener(view, onClickListener));
        view.setOnTouchListener(new InnerClickTouchListener(view.getClass(), gestureDetector));
    }

    private static class InnerClickOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final View view;
        private final View.OnClickListener onClickListener;

        public InnerClickOnGestureListener(View view, View.OnClickListener onClickListener) {
            this.view = view;
            this.onClickListener = onClickListener;
        }

        /**
         * Returning true makes the detector report the press as handled, so the touch listener
         * consumes ACTION_DOWN and keeps receiving the rest of the gesture, which onSingleTapUp
         * depends on.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The click fires as soon as a single tap is released, without waiting to rule out a
            // double tap; returning false means the release itself is not reported as consumed.
            onClickListener.onClick(view);
            return false;
        }
    }

    private static class InnerClickTouchListener implements View.OnTouchListener {
        private final Class<? extends View> clickViewClass;
        private final GestureDetector gestureDetector;

        public InnerClickTouchListener(Class<? extends View> clickViewClass,
                                       GestureDetector gestureDetector) {
            this.clickViewClass = clickViewClass;
            this.gestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Class<? extends View> vClass = v.getClass();
            // Classes are compared by identity, so events reach the detector only when the touched
            // view's runtime class is exactly the one captured at registration; an instance of a
            // subclass does not match.
            if (vClass == clickViewClass) {
                return gestureDetector.onTouchEvent(event);
            } else {
                return false;
            }
        }
    }

}
