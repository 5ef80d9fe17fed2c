package com.belbefen.modules.aliyun.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Focus mark over the camera preview: a square where the user tapped, and beside it a vertical
 * bar with the exposure (0 to 1). It hides itself two seconds after the last change and then
 * tells its hide listener.
 */
public class SeekWrapperLayout extends FrameLayout {

    public interface OnViewHideListener {
        void onHide();
    }

    private static final long HIDE_DELAY = 2000;

    private OnViewHideListener mHideListener;
    private float mX;
    private float mY;
    private float mProgress;
    private int mDrawingWidth;
    private boolean mShowing;
    private final float mFocusSize;
    private final Paint mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mHideRunnable = this::hideView;

    public SeekWrapperLayout(Context context) {
        this(context, null);
    }

    public SeekWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mFocusSize = 70 * density;
        mFocusPaint.setColor(Color.YELLOW);
        mFocusPaint.setStyle(Paint.Style.STROKE);
        mFocusPaint.setStrokeWidth(density);
        mBarPaint.setColor(Color.YELLOW);
        mBarPaint.setStrokeWidth(2 * density);
    }

    public void setOnViewHideListener(OnViewHideListener listener) {
        mHideListener = listener;
    }

    /**
     * Size of the preview the mark is drawn over.
     */
    public void setDrawingSize(int width, int height) {
        mDrawingWidth = width;
        getLayoutParams().height = height;
        requestLayout();
    }

    public void setLocation(float x, float y) {
        mX = x;
        mY = y;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * Same as setProgress; up tells the direction of the drag that changed it, and keeps the mark
     * shown.
     */
    public void setProgress(float progress, boolean up) {
        setProgress(progress);
        showView();
    }

    public void showView() {
        mShowing = true;
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
        invalidate();
    }

    /**
     * The screen stops: the mark goes at once.
     */
    public void activityStop() {
        removeCallbacks(mHideRunnable);
        hideView();
    }

    private void hideView() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        invalidate();
        if (mHideListener != null) {
            mHideListener.onHide();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowing) {
            return;
        }
        float half = mFocusSize / 2;
        canvas.drawRect(mX - half, mY - half, mX + half, mY + half, mFocusPaint);
        float barX = mX + half + mFocusSize / 4;
        if (mDrawingWidth > 0 && barX > mDrawingWidth) {
            barX = mX - half - mFocusSize / 4;
        }
        float top = mY - half;
        float bottom = mY + half;
        canvas.drawLine(barX, top, barX, bottom, mBarPaint);
        // Higher exposure puts the knob higher on the bar.
        float knobY = bottom - (bottom - top) * mProgress;
        canvas.drawCircle(barX, knobY, mFocusSize / 12, mBarPaint);
    }
}
