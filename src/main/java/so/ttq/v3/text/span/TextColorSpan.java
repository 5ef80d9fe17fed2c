/*
 * A character span that paints its range in one fixed color, set on the TextPaint at every draw.
 */
package so.ttq.v3.text.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 设置文本颜色
 */
public class TextColorSpan extends CharacterStyle {

	private final int color;

	public TextColorSpan(final int color) {
		this.color = color;
	}

	@Override
	public void updateDrawState(final TextPaint tp) {
		tp.setColor(color);
	}

}
