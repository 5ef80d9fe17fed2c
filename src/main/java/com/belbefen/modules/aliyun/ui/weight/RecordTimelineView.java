package com.belbefen.modules.aliyun.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording progress bar: the finished clips one after another with a split after each, the clip
 * being recorded, and a mark at the minimum duration, all in proportion to the maximum duration.
 */
public class RecordTimelineView extends View {

    private final List<Integer> mClipDurations = new ArrayList<>();
    private int mCurrentDuration;
    private int mMinDuration;
    private int mMaxDuration;
    private final Paint mDurationPaint = new Paint();
    private final Paint mSplitPaint = new Paint();
    private final Paint mBgPaint = new Paint();
    private final float mSplitWidth;

    public RecordTimelineView(Context context) {
        this(context, null);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSplitWidth = 2 * getResources().getDisplayMetrics().density;
    }

    /**
     * Color resources of the recorded parts, a part marked for deletion (unused here), the splits
     * and the background.
     */
    public void setColor(int durationColor, int selectColor, int splitColor, int bgColor) {
        mDurationPaint.setColor(ContextCompat.getColor(getContext(), durationColor));
        mSplitPaint.setColor(ContextCompat.getColor(getContext(), splitColor));
        mBgPaint.setColor(ContextCompat.getColor(getContext(), bgColor));
        invalidate();
    }

    public void setMinDuration(int minDuration) {
        mMinDuration = minDuration;
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
        invalidate();
    }

    /**
     * Duration of the clip being recorded, in milliseconds.
     */
    public void setDuration(int duration) {
        mCurrentDuration = duration;
        invalidate();
    }

    /**
     * The clip being recorded becomes a finished one.
     */
    public void clipComplete() {
        mClipDurations.add(mCurrentDuration);
        mCurrentDuration = 0;
        invalidate();
    }

    public void deleteLast() {
        if (!mClipDurations.isEmpty()) {
            mClipDurations.remove(mClipDurations.size() - 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, mBgPaint);
        if (mMaxDuration <= 0) {
            return;
        }
        float x = 0;
        for (int duration : mClipDurations) {
            float end = x + w * (float) duration / mMaxDuration;
            canvas.drawRect(x, 0, end, h, mDurationPaint);
            canvas.drawRect(end - mSplitWidth, 0, end, h, mSplitPaint);
            x = end;
        }
        if (mCurrentDuration > 0) {
            canvas.drawRect(x, 0, x + w * (float) mCurrentDuration / mMaxDuration, h, mDurationPaint);
        }
        if (mMinDuration > 0 && mMinDuration < mMaxDuration) {
            float minX = w * (float) mMinDuration / mMaxDuration;
            canvas.drawRect(minX, 0, minX + mSplitWidth, h, mSplitPaint);
        }
    }
}
