/*
 * Draws the text it covers without an underline and leaves the rest of the paint as it is.
 */
package so.ttq.ui;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉链接文字的下划线
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
