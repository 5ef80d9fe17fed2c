/*
 * Centres the drawable on the middle of the text. getSize resizes the line's font metrics so the
 * drawable fits around that middle, and draw moves the canvas so the drawable is painted there.
 * Both use the drawable's current bounds, which must already be set.
 */
package so.ttq.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的 ImageSpan
 *
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // centerY is the text's middle relative to the baseline. With ascent -30 and descent
            // 10, fontHeight is 40 and centerY is -10, so a 20 px drawable gives ascent -20 and
            // bottom 0.
            int centerY = fmPaint.ascent + fontHeight / 2;
            fontMetricsInt.ascent = centerY - drHeight / 2;
            // top and bottom are set equal to ascent and descent, so the line is sized to the
            // drawable's extent around the text middle.
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY + drHeight / 2;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The width is the right edge of the bounds, which equals the drawable's width when its
        // left bound is 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore undo the translate, so later spans are drawn at their own positions.
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // y is the baseline on the canvas. With y 100, ascent -30 and descent 10, the text middle
        // is 100 + 10 - 20 = 90.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        // Subtracting half the drawable height puts its middle on centerY, so a 20 px drawable
        // starts at 80.
        int transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
