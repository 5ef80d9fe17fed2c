/*
 * A rectangular label cell. The constructor fixes its bounds, and draw fills them with the
 * background color, then writes the text centered inside. It uses the caller's paint and leaves
 * that paint's color and alignment changed.
 */
package so.ttq.v3.ui.weiget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class Lable {
    private final Rect mRect = new Rect();
    private int mBackColor;
    private int mTextColor;
    private String mText;
    public Lable(int bottom, int top, int left, int right) {
        mRect.bottom = bottom;
        mRect.top = top;
        mRect.left = left;
        mRect.right = right;
    }
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(mBackColor);
        canvas.drawRect(mRect, paint);
        paint.setColor(mTextColor);
        drawTextCenterRect(canvas, mRect, paint, mText);
    }

    /**
     * 提供一个矩形，计算文字在矩形的中心，然后绘制文字
     */
    void drawTextCenterRect(Canvas canvas, Rect rect, Paint paint, String text) {
        // With CENTER alignment, the x given to drawText is the text's midpoint.
        paint.setTextAlign(Paint.Align.CENTER);
        // 根据字体的top和bottom计算文本垂直居中的基线
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = fm.top;
        float textHeight = fm.bottom;
        // textWidth holds fm.top, which is negative, and textHeight holds fm.bottom; subtracting
        // half of each centers the glyph box. For example, centerY 100, top −40 and bottom 10 give
        // a baseline of 100 + 20 − 5 = 115.
        int texty = (int) (rect.centerY() - textWidth / 2 - textHeight / 2);

        canvas.drawText(text, (float) rect.centerX(), (float) texty,
                paint);

    }
    public void setBackColor(int color) {
        this.mBackColor = color;
    }
    public void setTextColor(int color) {
        this.mTextColor = color;
    }
    public void setText(String text) {
        this.mText = text;
    }
}
