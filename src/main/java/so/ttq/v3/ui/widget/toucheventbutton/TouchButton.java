/*
 * Press-and-slide control that reports whether the finger has dragged vertically past a limit from
 * where it went down. Callbacks reach the Listener only after allowEvent and setListener. onIng
 * fires only when the inside/outside state flips, and onEnd fires on release or cancel with
 * whether the gesture ended inside. The parent class still handles every touch and decides the
 * return value.
 */
package so.ttq.v3.ui.widget.toucheventbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class TouchButton extends AppCompatTextView {

    static final int STATUS_PREPARE = 0;
    static final int STATUS_START = 1;
    static final int STATUS_CANCEL = -1;
    static final int STATUS_FINISH = 2;

    /**当前时间 是否允许触发回调*/
    private boolean canEvent = false;
    private Listener mListener;
    private int mMaxBorderY = 300; // 默认最大上划300 -> cancel
    private float mDownY;
    private int mStatus = STATUS_PREPARE;

    public TouchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchButton(Context context) {
        super(context);
    }

    /**允许触发回调*/
    public void allowEvent(){
        canEvent = true;
    }

    /**禁止触发回调*/
    public void forbidEvent(){
        canEvent = false;
    }

    /**设置最大可上滑区间，当超过该值整个touch事件取消*/
    public void setMaxBorderY(int maxBorderY_px) {
        mMaxBorderY = maxBorderY_px;
    }

    public void setListener(Listener l) {
        mListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 同位处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录原始位置...
            mDownY = event.getY();
            // The press point and status are reset even when callbacks are off, so enabling
            // mid-gesture still measures from the press point.
            mStatus = STATUS_START;
        }

        if(mListener != null && canEvent)
            disposeEvent(event);

        // 为了兼容
        return super.onTouchEvent(event);
    }

    // 缓存上一次的回调状态，只回调有变化的状态
    private void disposeEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_CANCEL:
                // 取消
                mListener.onEnd(false);
                break;

            case MotionEvent.ACTION_MOVE:

                // Distance in either direction counts. With limit 300 and a press at y=800, moving
                // to 450 (350 away) flips to cancel with onIng(false); returning to 600 (200 away)
                // flips back with onIng(true). A distance of exactly 300 changes nothing.
                final int moveDistance = (int) Math.abs((mDownY - event.getY()));
                if (moveDistance > mMaxBorderY && STATUS_START == mStatus) {
                    mStatus = STATUS_CANCEL;
                    mListener.onIng(false);
                } else if (moveDistance < mMaxBorderY && STATUS_CANCEL == mStatus) {
                    mStatus = STATUS_START;
                    mListener.onIng(true);
                }
                break;
            case MotionEvent.ACTION_UP:

                // Releasing inside the limit completes; releasing after drifting out reports
                // false.
                if (STATUS_START == mStatus)
                    mListener.onEnd(true);
                else
                    mListener.onEnd(false);

                break;
        }
    }

    public interface Listener {
        /**
         * 处于touch区间内(true)
         * 已超出touch区间(false)
         *
         * @param inOrOut
         */
        void onIng(boolean inOrOut);

        /**
         * @param complete
         *            是否正常按下去(允许滑动距离内)
         */
        void onEnd(boolean complete);
    }
}
