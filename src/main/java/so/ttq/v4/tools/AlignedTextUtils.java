/*
 * Pads short labels so they line up with six-character ones. formatStr inserts the "正" filler
 * between characters, and formatText scales each filler by a factor chosen from the original
 * length and makes it transparent. The two methods share static state: formatText reads the
 * charCount that its own formatStr call sets first.
 */
package so.ttq.v4.tools;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 中文对齐工具类
 */
public class AlignedTextUtils
{
	private static SpannableString spannableString;
	private static double multiple;
	private static int charCount;// 原文本的字数

	/**
	 * 把最前面的单词用“正”字符补齐的方式对齐
	 * 
	 * @param text
	 *            TextView要显示的文本
	 * @return TextView要显示的最新文本
	 */
	public static String formatStr(String text)
	{
		if (TextUtils.isEmpty(text))
			return "";
		charCount = text.length();
		//六个及以上字符时直接返回
		if (charCount >= 6)
			return text;
		StringBuilder sb = new StringBuilder(text);
		// Inserting from the end keeps the earlier indexes valid; "ABC" becomes "A正B正C", and a
		// single character gets no filler.
		for (int i = charCount - 1; i > 0; i--) {
			sb.insert(i, "正");
		}
		return sb.toString();
	}

	/**
	 * 把补齐字符按比例缩放并设为透明，使文本对齐
	 * 
	 * @param text
	 *            TextView要显示的文本
	 */
	public static SpannableString formatText(String text)
	{
		if (TextUtils.isEmpty(text))
			return null;
		text = formatStr(text);
		// Six or more characters need no padding, so they are returned without spans.
		if (charCount >= 6)
			return new SpannableString(text);
		spannableString = new SpannableString(text);
		// Factors by original length: 2 gives 4, 3 gives 1.5, 4 about 0.667 and 5 gives 0.25.
		// Length 1 matches no case and leaves multiple at its previous value, but the loop below
		// then adds no spans.
		switch (charCount) {
		case 2:
			multiple = 1.0 / 0.25;
			break;
		case 3:
			multiple = 1.5;
			break;
		case 4:
			multiple = 0.6666666666666666;
			break;
		case 5:
			multiple = 1.0 / 4.00;
			break;
		}
		//补齐字符按比例缩放并设为透明不可见
		for (int i = 1; i < text.length(); i += 2) {
			spannableString.setSpan(new RelativeSizeSpan((float) multiple), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), i,i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

}
