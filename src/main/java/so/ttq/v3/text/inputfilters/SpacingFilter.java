/*
 * Strips whitespace from typed or pasted text, building a replacement only after the first
 * whitespace character is found.
 */
package so.ttq.v3.text.inputfilters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 空格过滤：输入中的空白字符被去掉
 */
public class SpacingFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder sb = null;
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			if (Character.isWhitespace(c)) {
				if (sb == null) {
					// At the first whitespace, copy the prefix before it; e.g. "ab c" gives "ab",
					// then "c" is appended, and "abc" replaces the input.
					sb = new StringBuilder(source.subSequence(start, i));
				}
			} else if (sb != null) {
				sb.append(c);
			}
		}
		// null keeps the input as typed
		return sb;
	}
}
