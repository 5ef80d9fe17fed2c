package so.ttq.ui.weiget.bsecurve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 手势：双指横向缩放、单指拖动，结果经 onTouch 交给子类；单击经 onTap 交给子类。
 * Only the horizontal scale and offset move: scaleY stays 1 and transY 0.
 */
public abstract class TouchView extends View {

    public static final float MAX_SCALE = 8;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private boolean mScaleEnable = true;
    private float mTouchScaleX = 1;
    private float mTouchTransX = 0;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float old = mTouchScaleX;
                float scale = Math.max(1, Math.min(MAX_SCALE, old * detector.getScaleFactor()));
                // The point under the fingers stays in place while the content stretches.
                float focus = detector.getFocusX();
                mTouchTransX = (mTouchTransX + focus) * scale / old - focus;
                mTouchScaleX = scale;
                notifyTouch();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScaleEnable || mTouchScaleX <= 1 || mScaleDetector.isInProgress()) {
                    return false;
                }
                mTouchTransX += distanceX;
                notifyTouch();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e);
                return true;
            }
        });
    }

    /**
     * false keeps the content at scale 1 and offset 0; taps still arrive.
     */
    public void setScale(boolean enable) {
        mScaleEnable = enable;
        if (!enable) {
            mTouchScaleX = 1;
            mTouchTransX = 0;
            notifyTouch();
        }
    }

    private void notifyTouch() {
        // The offset stays within the stretched content: 0 to width * (scale - 1).
        float maxTrans = getWidth() * (mTouchScaleX - 1);
        mTouchTransX = Math.max(0, Math.min(maxTrans, mTouchTransX));
        onTouch(mTouchScaleX, 1, mTouchTransX, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleEnable) {
            mScaleDetector.onTouchEvent(event);
            // Keeps a parent scroll view from taking a pinch, or a drag of the stretched content.
            if ((event.getPointerCount() > 1 || mTouchScaleX > 1) && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Scale and offset after each gesture step. The offset is in pixels of the stretched
     * content, from its left edge.
     */
    public abstract void onTouch(float scaleX, float scaleY, float transX, float transY);

    /**
     * A single tap; the event holds the view coordinates of the finger.
     */
    protected void onTap(MotionEvent e) {

    }
}
