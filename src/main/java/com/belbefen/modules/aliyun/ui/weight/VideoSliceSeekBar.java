/*
 * Thumbs hold percent values on a track inset by one thumb width from each edge. progressToX maps
 * percent to pixels, and onTouchEvent maps the finger back. A touch down picks the nearer thumb.
 * Each move clamps that thumb to 0–100 and to the minimum gap from the other thumb, then reports
 * both values with the side. Up or cancel ends the drag with onSeekEnd. onDraw shades the parts
 * outside the range, draws each thumb just outside its edge of the range and can draw a playback
 * line.
 */
package com.belbefen.modules.aliyun.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar laid over the frame thumbnails: a left and a right thumb mark the clip's start and end
 * in percent of the video (0 to 100), kept at least progressMinDiff apart. The part outside the
 * range is dimmed, and an optional marker shows the playback position.
 */
public class VideoSliceSeekBar extends View {

    /**
     * Side values passed to seekBarValueChanged; mDraggingSide holds one of them, or -1 when no
     * drag is under way.
     */
    public static final int SIDE_LEFT = 0;
    public static final int SIDE_RIGHT = 1;

    public interface SeekBarChangeListener {
        void seekBarValueChanged(float leftThumb, float rightThumb, int side);

        void onSeekStart();

        void onSeekEnd();
    }

    private SeekBarChangeListener mListener;
    private float mLeftProgress = 0;
    private float mRightProgress = 100;
    /**
     * Gap in percent that moves keep between the thumbs.
     */
    private float mProgressMinDiff = 0;
    private boolean mSliceBlocked;
    private boolean mShowFrameProgress;
    private float mFrameProgress;
    /**
     * -1 leaves the height to the layout; 0 or more forces it exactly in onMeasure.
     */
    private int mForceHeight = -1;
    private int mDraggingSide = -1;
    private final float mThumbWidth;
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbWidth = 12 * getResources().getDisplayMetrics().density;
        mThumbPaint.setColor(Color.WHITE);
        mShadowPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        mListener = listener;
    }

    public void setForceHeight(int height) {
        mForceHeight = height;
        requestLayout();
    }

    /**
     * Least distance between the thumbs, in percent.
     */
    public void setProgressMinDiff(int progressMinDiff) {
        mProgressMinDiff = progressMinDiff;
        // A range narrower than the new gap is widened. With left 95, right 98 and gap 10, right
        // becomes min(100, 105) = 100 and left becomes 90.
        if (mRightProgress - mLeftProgress < mProgressMinDiff) {
            mRightProgress = Math.min(100, mLeftProgress + mProgressMinDiff);
            mLeftProgress = mRightProgress - mProgressMinDiff;
        }
        invalidate();
    }

    /**
     * While blocked (e.g. during the clip itself) the thumbs don't move.
     */
    public void setSliceBlocked(boolean isBlocked) {
        mSliceBlocked = isBlocked;
    }

    public void showFrameProgress(boolean isShow) {
        mShowFrameProgress = isShow;
        invalidate();
    }

    /**
     * Playback position as a fraction of the video, 0 to 1.
     */
    public void setFrameProgress(float progress) {
        mFrameProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mForceHeight >= 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mForceHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float trackWidth() {
        // A 1080-pixel-wide view at density 3 has 36-pixel thumbs and a 1080 - 72 = 1008-pixel
        // track.
        return getWidth() - 2 * mThumbWidth;
    }

    private float progressToX(float progress) {
        // With those numbers, 50 percent maps to 36 + 1008 * 0.5 = 540.
        return mThumbWidth + trackWidth() * progress / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = progressToX(mLeftProgress);
        float right = progressToX(mRightProgress);
        int h = getHeight();
        // Dims from the track start to the left thumb, then from the right thumb to the track end.
        canvas.drawRect(mThumbWidth, 0, left, h, mShadowPaint);
        canvas.drawRect(right, 0, getWidth() - mThumbWidth, h, mShadowPaint);
        // The left thumb ends at its position and the right one starts at its position, so the
        // inner thumb edges mark the range.
        canvas.drawRect(left - mThumbWidth, 0, left, h, mThumbPaint);
        canvas.drawRect(right, 0, right + mThumbWidth, h, mThumbPaint);
        if (mShowFrameProgress) {
            // The playback fraction is scaled to percent so it shares the thumbs' mapping.
            float x = progressToX(mFrameProgress * 100f);
            canvas.drawLine(x, 0, x, h, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view no wider than two thumbs has no positive track to divide by, so touches are
        // refused.
        if (mSliceBlocked || getWidth() <= 2 * mThumbWidth) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken.
                float toLeft = Math.abs(x - progressToX(mLeftProgress));
                float toRight = Math.abs(x - progressToX(mRightProgress));
                // An equal distance, as when both thumbs meet, goes to the left thumb.
                mDraggingSide = toLeft <= toRight ? SIDE_LEFT : SIDE_RIGHT;
                if (mListener != null) {
                    mListener.onSeekStart();
                }
                // Returning true on down is what brings the following move and up events here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves without a thumb taken on down are ignored.
                if (mDraggingSide < 0) {
                    return false;
                }
                // x = 540 on the 1008-pixel track gives (540 - 36) * 100 / 1008 = 50; a finger
                // past either end clamps to 0 or 100.
                float progress = Math.max(0, Math.min(100, (x - mThumbWidth) * 100f / trackWidth()));
                if (mDraggingSide == SIDE_LEFT) {
                    // The left thumb stops the gap short of the right one: with right at 60 and
                    // gap 10, a finger at 70 leaves it at 50. It is then floored at 0.
                    mLeftProgress = Math.min(progress, mRightProgress - mProgressMinDiff);
                    mLeftProgress = Math.max(0, mLeftProgress);
                } else {
                    // The right thumb stays at least the gap past the left one, then is capped at
                    // 100.
                    mRightProgress = Math.max(progress, mLeftProgress + mProgressMinDiff);
                    mRightProgress = Math.min(100, mRightProgress);
                }
                invalidate();
                if (mListener != null) {
                    mListener.seekBarValueChanged(mLeftProgress, mRightProgress, mDraggingSide);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggingSide >= 0 && mListener != null) {
                    mListener.onSeekEnd();
                }
                // Cleared so moves before the next down are ignored.
                mDraggingSide = -1;
                return true;
        }
        // Other actions, such as extra pointers, go to the View default.
        return super.onTouchEvent(event);
    }
}
