/*
 * Character span that sets the paint's text size to a fixed pixel value.
 */
package so.ttq.v3.text.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 设置绝对文本大小
 */
public class TextSizeSpan extends CharacterStyle {

	private final int size;

	public TextSizeSpan(final int size) {
		this.size = size;
	}

	@Override
	public void updateDrawState(final TextPaint tp) {
		tp.setTextSize(size);
	}

}
