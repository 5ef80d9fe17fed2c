// Stand-in for the Aliyun short video demo's RecordTimelineView (com.aliyun.quview): a bar showing the recorded
// parts against the maximum length. a(progress, delete, line, background) takes colour resources; setDuration
// sets the part being recorded, a() closes it, c() marks the last part for deletion and b() deletes it.
package com.aliyun.quview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecordTimelineView extends View {

    private final List<Integer> parts = new ArrayList<>();
    private final Paint paint = new Paint();
    private int current;
    private int maxDuration;
    private int minDuration;
    private boolean lastSelected;
    private int progressColor = 0xFF00C8FF;
    private int deleteColor = 0xFFFF3B30;
    private int lineColor = 0xFFFFFFFF;
    private int backgroundColor = 0x66000000;

    public RecordTimelineView(Context context) {
        super(context);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void a(int progressColorRes, int deleteColorRes, int lineColorRes, int backgroundColorRes) {
        progressColor = getResources().getColor(progressColorRes);
        deleteColor = getResources().getColor(deleteColorRes);
        lineColor = getResources().getColor(lineColorRes);
        backgroundColor = getResources().getColor(backgroundColorRes);
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        invalidate();
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    public void setDuration(int duration) {
        current = duration;
        lastSelected = false;
        invalidate();
    }

    public void a() {
        if (current > 0) {
            parts.add(current);
        }
        current = 0;
        invalidate();
    }

    public void c() {
        lastSelected = !parts.isEmpty();
        invalidate();
    }

    public void b() {
        if (!parts.isEmpty()) {
            parts.remove(parts.size() - 1);
        }
        lastSelected = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, paint);
        if (maxDuration <= 0) {
            return;
        }
        float scale = (float) width / maxDuration;
        float x = 0;
        for (int index = 0; index < parts.size(); index++) {
            float end = x + parts.get(index) * scale;
            paint.setColor(lastSelected && index == parts.size() - 1 ? deleteColor : progressColor);
            canvas.drawRect(x, 0, end, height, paint);
            paint.setColor(lineColor);
            canvas.drawRect(Math.max(x, end - 2), 0, end, height, paint);
            x = end;
        }
        paint.setColor(progressColor);
        canvas.drawRect(x, 0, x + current * scale, height, paint);
        if (minDuration > 0 && minDuration < maxDuration) {
            paint.setColor(lineColor);
            float mark = minDuration * scale;
            canvas.drawRect(mark - 1, 0, mark + 1, height, paint);
        }
    }
}
