/*
 * Shows an image fitted and centered, then lets two fingers zoom it between 1 and 4 times and lets
 * fingers pan it while zoomed. The drawn matrix is the fit matrix mBaseMatrix followed by the
 * gesture matrix mSuppMatrix; gestures change only the latter, and every change goes through
 * applyMatrix, which first pulls the image back inside the view. A new image or a new view size
 * rebuilds the fit and drops the zoom.
 */
package so.ttq.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放 (1 到 4 倍) 和拖动的图片, 图片居中适配显示; {@link #resetZoom()} 回到原大小
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;
    /**
     * Finger count of the previous event; when it changes, the pan reference point is reset.
     */
    private int mLastPointerCount;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The step is clamped so the total zoom stays in range, then recomputed: at 3.5 a
                // factor of 1.5 would give 5.25, so the total becomes 4 and the step 4 / 3.5 ≈
                // 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                // The focus point is in view pixels, which fits because mSuppMatrix is applied
                // after the fit, so the spot under the fingers stays put.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 回到不缩放、居中的状态
     */
    public void resetZoom() {
        mScale = 1f;
        mSuppMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set the image before the fields are made.
        if (mBaseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        // Until both the view and the image report a size, the fit stays the identity matrix.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // Any rebuilt fit drops zoom and pan, since old gesture offsets would not match the new
        // fit.
        resetZoom();
    }

    private void applyMatrix() {
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * 放大后图片边缘不离开视图边缘, 小于视图的方向居中
     */
    private void checkBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A side no larger than the view is centered: 800 wide at left 50 in a 1000-wide view
        // gives dx = 100 - 50 = 50. A larger side only has a gap at one edge closed, so a left
        // edge at 30 moves by -30.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When a finger joins or leaves, the average jumps, from 200 to 100 when fingers at 100
        // and 300 become one at 100; resetting the reference here keeps that jump from moving the
        // image.
        if (count != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a zoomed image keeps the parent from taking the gesture, so an unzoomed one
                // still lets the parent scroll.
                if (mScale > MIN_SCALE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While the two-finger scale is running, moves only update the reference point.
                if (mScale > MIN_SCALE && !mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(x - mLastX, y - mLastY);
                    applyMatrix();
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastPointerCount = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // A press shorter than 200 ms counts as a click.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() < 200) {
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
