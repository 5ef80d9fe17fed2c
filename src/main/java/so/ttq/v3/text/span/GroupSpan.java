/*
 * Bundles several character styles into one span so they can be applied over a single text range.
 */
package so.ttq.v3.text.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class GroupSpan extends CharacterStyle {

	/**
	 * 样式组
	 */
	private final CharacterStyle[] characterStyles;

	public GroupSpan(final CharacterStyle... ts) {
		characterStyles = ts;
	}

	@Override
	public void updateDrawState(final TextPaint tp) {
		// Styles run in constructor order on the same paint, so a later style wins where two set
		// the same attribute.
		for (int index = 0; index<characterStyles.length; ++index) {
			characterStyles[index].updateDrawState(tp);
		}
	}
}
