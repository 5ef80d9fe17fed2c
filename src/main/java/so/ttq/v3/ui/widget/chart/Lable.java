/*
 * A label cell: a filled rectangle with its text centred inside, drawn with a paint the caller
 * shares with other drawing.
 */
package so.ttq.v3.ui.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class Lable {
    private final Rect mRect = new Rect();
    private int mBackColor;
    private int mTextColor;
    private String mText;

    /**
     * Arguments go bottom, top, left, right.
     */
    public Lable(int bottom, int top, int left, int right) {
        this.mRect.bottom = bottom;
        this.mRect.top = top;
        this.mRect.left = left;
        this.mRect.right = right;
    }

    /**
     * 绘制标签
     */
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(mBackColor);
        canvas.drawRect(mRect, paint);
        paint.setColor(mTextColor);
        drawTextCenterRect(canvas, mRect, paint, mText);
    }

    /**
     * Sets centre alignment on the given paint, which stays set after the call.
     */
    void drawTextCenterRect(Canvas canvas, Rect rect, Paint paint, String text) {
        //画笔居中
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.top - fontMetrics.bottom;
        // Font top is negative and bottom positive, so the baseline lands at centerY minus their
        // average; e.g. top -40, bottom 10 and centre 550 give 565.
        int offY = (int) (rect.centerY() - fontTotalHeight / 2 - fontMetrics.bottom);
        canvas.drawText(text, rect.centerX(), offY, paint);
    }

    public void setBackColor(int color) {
        this.mBackColor = color;
    }

    public void setTextColor(int lableTextColor) {
        this.mTextColor = lableTextColor;
    }

    public void setText(String text) {
        this.mText = text;
    }
}
