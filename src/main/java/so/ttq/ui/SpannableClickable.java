/*
 * Subclasses supply onClick; this class only fixes how the linked text looks.
 */
package so.ttq.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字片段: 给定颜色, 无下划线; 点击在 onClick 里处理
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call sets the link color and underline first, so both are overridden only after
        // it.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
