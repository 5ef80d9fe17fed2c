/*
 * Shows a user's identity as text, drawing every occurrence of "auth" as a badge image sized to
 * the font. setIdentity passes the identity to IdentityHelper, hides the view when it is null, and
 * otherwise builds a spannable from the helper's text.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;
import so.ttq.utils.VerticalImageSpan;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.helper.IdentityHelper;

/** 
 * @description 显示身份的控件
 *
 */
public class IdentityTextView extends AppTextView{
	

	public IdentityTextView(Context context) {
		super(context);
		init(context);
	}

	public IdentityTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IdentityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	private IdentityHelper helper;

	private void init(Context context) {
		helper = new IdentityHelper();
		// Placeholder text shown until setIdentity is called.
		setText("身份");
	}

	public void setIdentity(Identity identity) {
		helper.setIdentity(identity);//切换身份
		// The helper is updated even for a null identity, before the view is hidden.
		if (identity == null) {//无身份
			setVisibility(GONE);
		}else {
			setVisibility(VISIBLE);
			internalShowIdentity();
		}
	}
	/**
	 * 显示身份到控件上
	 */
	private void internalShowIdentity() {
		setText(internalGetImages(helper.getText(getContext())));
	}
	/** 
	 * 替换"auth"为图片
	 *
	 * @param content 正文内容
	 */
	private Spannable internalGetImages(String content) {
		SpannableStringBuilder builder = new SpannableStringBuilder(content);//利用spannablestringbuilder添加图片
		// Matches the literal word. The matched characters stay in the text, but the span draws
		// the image in their place.
		Matcher matcher = Pattern.compile("auth").matcher(builder);
		while (matcher.find()) {
			int end = matcher.end();
			int start = matcher.start();
			Drawable drawable = getResources().getDrawable(R.drawable.app_ic_auth);
			// A square 1.5 times the text size. For example, a 42px font gives a 63px badge.
			drawable.setBounds(0, 0, (int)(getTextSize() * 1.5f), (int)(getTextSize() * 1.5f));//设置图片显示的大小
			VerticalImageSpan span = new VerticalImageSpan(drawable);//利用自定义的Imagespan显示图片
			builder.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
}
