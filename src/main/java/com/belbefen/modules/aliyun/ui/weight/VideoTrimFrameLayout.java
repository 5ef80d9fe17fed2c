/*
 * Passes every touch to a GestureDetector and turns its scroll and single-tap callbacks into
 * OnVideoScrollCallBack calls. onSizeChanged forwards each size change to the SizeChangedNotifier
 * listener after the framework handles it. Either listener may be null, in which case its events
 * are dropped. A touch the detector doesn't consume falls back to the FrameLayout default.
 */
package com.belbefen.modules.aliyun.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame of the video being clipped. Reports its size changes, drags of the video inside it (to
 * move the crop) and single taps (to play or pause).
 */
public class VideoTrimFrameLayout extends FrameLayout implements SizeChangedNotifier {

    public interface OnVideoScrollCallBack {
        void onVideoScroll(float distanceX, float distanceY);

        void onVideoSingleTapUp();
    }

    private Listener mSizeChangedListener;
    private OnVideoScrollCallBack mScrollCallBack;
    private final GestureDetector mGestureDetector;

    public VideoTrimFrameLayout(Context context) {
        this(context, null);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is what makes onTouchEvent return true for it, so the rest of
                // the gesture reaches the detector and scrolls and taps can be recognised.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScrollCallBack != null) {
                    // GestureDetector gives the distance as the last position minus the current
                    // one, so a finger moving right yields a negative distanceX.
                    mScrollCallBack.onVideoScroll(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Fires on the release of a tap that did not turn into a scroll.
                if (mScrollCallBack != null) {
                    mScrollCallBack.onVideoSingleTapUp();
                }
                return true;
            }
        });
    }

    @Override
    public void setOnSizeChangedListener(Listener listener) {
        mSizeChangedListener = listener;
    }

    public void setOnScrollCallBack(OnVideoScrollCallBack callBack) {
        mScrollCallBack = callBack;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mSizeChangedListener != null) {
            // This view itself is passed so one listener can tell several notifiers apart.
            mSizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the detector leaves unconsumed fall back to the FrameLayout default.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
