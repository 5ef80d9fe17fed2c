package com.belbefen.ttq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Icon span for labels in text. ALIGN_BOTTOM and ALIGN_BASELINE behave as in ImageSpan; any other
 * alignment value draws the icon centred on the line's text.
 */
public class DefaultImageSpan extends ImageSpan {

    public DefaultImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        int alignment = getVerticalAlignment();
        if (alignment == DynamicDrawableSpan.ALIGN_BOTTOM || alignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's centre is y + (descent + ascent) / 2; the icon's centre is put there.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
