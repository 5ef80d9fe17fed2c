/*
 * Holds a shared touch listener that dims a view to 60% opacity while a finger is down and
 * restores full opacity when the finger lifts or the gesture is cancelled.
 */
package so.ttq.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 动画 工具类
 *
 */
public abstract class AnimationUtils {

    /**
     * 按下时 View 变淡, 松开恢复; 不消费事件, 点击照常
     */
    public static final View.OnTouchListener VIEW_TOUCH_LIGHT = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                // CANCEL also restores the alpha, so the view does not stay dim when a parent
                // takes over the gesture.
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
            }
            return false;
        }
    };
}
