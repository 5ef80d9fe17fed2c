// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Stand-in for MPAndroidChart's BarLineChartTouchListener (library not served): drags and
 * pinches a line chart along x and highlights the entry nearest to a tap.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {
    private final LineChart mChart;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mDownX, mLastX;
    private boolean mMoved;

    public BarLineChartTouchListener(LineChart chart) {
        mChart = chart;
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
        // Pinch zoom here only scales x. MPAndroidChart's listener can also scale y, zooms on a
        // double tap and lets a drag fling on with deceleration, none of which this stub does.
        mScaleDetector = new ScaleGestureDetector(chart.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                getMatrix().postScale(detector.getScaleFactor(), 1f, detector.getFocusX(), 0f);
                mMoved = true;
                mChart.invalidate();
                return true;
            }
        });
    }

    public Matrix getMatrix() {
        return mChart.getViewPortHandler().getMatrixTouch();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mChart.isTouchEnabled()) return false;
        if (mChart.isScaleXEnabled()) mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mMoved = false;
                if (mChart.isDragEnabled() && v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && mChart.isDragEnabled() && !mScaleDetector.isInProgress()) {
                    if (Math.abs(event.getX() - mDownX) > mTouchSlop) mMoved = true;
                    if (mMoved) {
                        getMatrix().postTranslate(event.getX() - mLastX, 0f);
                        mChart.invalidate();
                    }
                }
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) mChart.highlightAt(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return true;
    }
}
